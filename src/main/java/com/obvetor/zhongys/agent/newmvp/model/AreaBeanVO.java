/*
 * Three-level region tree for a picker: each AreaBeanVO holds a list of ChildrenDTO, and each
 * ChildrenDTO holds a list of ChildrenDTO2. getPickerViewText gives the picker regionName as the
 * label. cityCode and districtCode read cupRegionCode from the second and third levels by index.
 */
package com.obvetor.zhongys.agent.newmvp.model;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class AreaBeanVO implements  IPickerViewData {

    /**
     * Null until set. cityCode and districtCode call size() on this list, so it must be set before
     * either is used.
     */
    private List<ChildrenDTO> children;
    private String id;
    private String pid;
    private String regionName;

    /**
     * False until setSelect is called; this class reads it only through its getter.
     */
    private boolean isSelect;
    private String cupRegionCode;

    @Override
    public String getPickerViewText() {
        return regionName;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public String getCupRegionCode() {
        return cupRegionCode;
    }

    /**
     * Code of the city at index city, or "" when this province has no cities.
     */
    public String cityCode(int city) {
        // When the list is non-empty, city must be a valid index. Example: with two entries,
        // cityCode(1) returns the second entry's cupRegionCode, and an empty list returns "" for
        // any index.
        return getChildren().size() > 0 ? getChildren().get(city).getCupRegionCode() : "";
    }

    /**
     * Code of the district at the given indices, or "" when there is no city or the city has no
     * districts.
     */
    public String districtCode(int city, int district) {
        // The && stops before the districts are read when there are no cities; otherwise both
        // indices must be in range. Example: city 0 with no districts returns "", and city 0 with
        // three districts and district 2 returns the third one's code.
        return getChildren().size() > 0 && getChildren().get(city).getChildren().size() > 0
                ? getChildren().get(city).getChildren().get(district).getCupRegionCode() : "";
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getRegionName() {
        return regionName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setCupRegionCode(String cupRegionCode) {
        this.cupRegionCode = cupRegionCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Middle level of the tree; unlike the top level, it has level and isRegister but no id.
     */
    public static class ChildrenDTO {
        private List<ChildrenDTO2> children;
        private String pid;
        private String level;
        private String regionName;
        private boolean isSelect;
        private String cupRegionCode;

        /**
         * Held as a String, not a boolean.
         */
        private String isRegister;

        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public String getCupRegionCode() {
            return cupRegionCode;
        }

        public String getIsRegister() {
            return isRegister;
        }

        public String getLevel() {
            return level;
        }

        public String getPid() {
            return pid;
        }

        public String getRegionName() {
            return regionName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }

        public void setCupRegionCode(String cupRegionCode) {
            this.cupRegionCode = cupRegionCode;
        }

        public void setIsRegister(String isRegister) {
            this.isRegister = isRegister;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Leaf level: the same fields as its parent but no children list, so the tree ends here.
         */
        public static class ChildrenDTO2 {
            private String pid;
            private String level;
            private String regionName;
            private boolean isSelect;
            private String cupRegionCode;
            private String isRegister;

            public String getCupRegionCode() {
                return cupRegionCode;
            }

            public String getIsRegister() {
                return isRegister;
            }

            public String getLevel() {
                return level;
            }

            public String getPid() {
                return pid;
            }

            public String getRegionName() {
                return regionName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            public void setCupRegionCode(String cupRegionCode) {
                this.cupRegionCode = cupRegionCode;
            }

            public void setIsRegister(String isRegister) {
                this.isRegister = isRegister;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
