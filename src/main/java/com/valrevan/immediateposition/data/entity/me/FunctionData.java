/*
 * Groups a list of Function entries under one machine type id, and defines the FunctionItem and
 * Function types. Equality for FunctionData, FunctionItem and Function each rests on a single id
 * field, so two instances with the same id count as equal in collections such as HashSet. No
 * method here reads functionList beyond its getter and setter.
 */
package com.valrevan.immediateposition.data.entity.me;

import java.util.List;
import java.util.Objects;

public class FunctionData {

    private Integer machineTypeId;

    private List<Function> functionList;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FunctionData)) return false;
        FunctionData that = (FunctionData) o;
        // Equality uses only machineTypeId: two FunctionData with id 5 are equal even if their
        // function lists differ. Two with null ids are also equal, because Objects.equals treats
        // null as equal to null.
        return Objects.equals(getMachineTypeId(), that.getMachineTypeId());
    }

    public List<Function> getFunctionList() {
        return functionList;
    }

    public Integer getMachineTypeId() {
        return machineTypeId;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects land in the same
        // hash bucket.
        return Objects.hash(getMachineTypeId());
    }

    public void setFunctionList(List<Function> functionList) {
        this.functionList = functionList;
    }

    public void setMachineTypeId(Integer machineTypeId) {
        this.machineTypeId = machineTypeId;
    }

    public static class FunctionItem {
        public String funcCode;
        public String funcId;
        public String funcName;

        public FunctionItem() {

        }

        public FunctionItem(String funcId) {
            this.funcId = funcId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FunctionItem)) return false;
            FunctionItem that = (FunctionItem) o;
            // Compares only the String funcId and ignores funcCode and funcName, so new
            // FunctionItem("7") equals any item whose funcId is "7".
            return Objects.equals(funcId, that.funcId);
        }

        @Override
        public int hashCode() {
            return Objects.hash(funcId);
        }
    }


    public static class Function {
        private int functionId;

        private String functionName;


        /**
         * The Integer argument is unboxed into the int field, so passing null throws
         * NullPointerException.
         */
        public Function(Integer functionId) {
            this.functionId = functionId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Function)) return false;
            Function function = (Function) o;
            return Objects.equals(getFunctionId(), function.getFunctionId());
        }

        public Integer getFunctionId() {
            return functionId;
        }

        public String getFunctionName() {
            return functionName;
        }

        @Override
        public int hashCode() {
            return Objects.hash(getFunctionId());
        }

        public void setFunctionId(Integer functionId) {
            this.functionId = functionId;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }
    }
}
