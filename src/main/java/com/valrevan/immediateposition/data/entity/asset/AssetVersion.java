/*
 * Holds one package version from asset data, with its agent config and list of periods. Identity
 * depends on versionName alone, so sets and maps keyed on these objects merge entries that share a
 * name.
 */
package com.valrevan.immediateposition.data.entity.asset;

import java.util.List;
import java.util.Objects;

/**
 * 套餐详情
 */
public class AssetVersion {

    public AgentConfig agentConfigVO;
    public String versionId;
    public String versionName;
    public Integer versionType;

    // 套餐详情
    public List<Period> periodVOList;

    @Override
    public boolean equals(Object obj) {
        if (this ==  obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AssetVersion that = (AssetVersion) obj;
        // Only versionName counts here. Two objects with different versionId but the same name are
        // equal, and two null names are also equal.
        return Objects.equals(versionName, that.versionName);
    }

    @Override
    public int hashCode() {
        // Stays in step with equals by hashing the same single field; Objects.hashCode gives 0 for
        // a null name.
        return Objects.hashCode(versionName);
    }

    public static class Period {
        public String periodId;
        public String serviceCycleName;
        public String versionId;
        public Integer lifetime;

        /**
         * Returns serviceCycleName unchanged, including null.
         */
        public String getLifeName() {
            return serviceCycleName;
        }
    }

    public static class AgentConfig{
        public String id;
    }
}
