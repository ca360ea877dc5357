/*
 * Plain holder for one function entry: a code, a numeric id, a name, the id and name of its group,
 * a catalog and a type. Every field is public and also has a matching getter and setter that only
 * read or assign it.
 */
package com.valrevan.immediateposition.data.entity.me;

public class AvailableFunction {

    /**
     * 功能代码
     */
    public String funcCode;

    /**
     * 功能id
     */
    public int funcId;

    /**
     * 功能名称
     */
    public String funcName;

    /**
     * 功能所属分组id
     */
    public int buzType;

    /**
     * 功能所属分组名称
     */
    public String groupName;

    /**
     * 分类
     */
    public String catalog;

    /**
     * funcType has no doc comment, and nothing in this class limits its values, so any int passed
     * to setFuncType is stored as given.
     */
    public int funcType;


    public int getBuzType() {
        return buzType;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getFuncCode() {
        return funcCode;
    }

    public int getFuncId() {
        return funcId;
    }

    public String getFuncName() {
        return funcName;
    }

    public int getFuncType() {
        return funcType;
    }

    public String getGroupName() {
        return groupName;
    }


    public void setBuzType(int buzType) {
        this.buzType = buzType;
    }

    public void setCatalog(String catalog) {
        this.catalog = catalog;
    }

    public void setFuncCode(String funcCode) {
        this.funcCode = funcCode;
    }

    public void setFuncId(int funcId) {
        this.funcId = funcId;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
