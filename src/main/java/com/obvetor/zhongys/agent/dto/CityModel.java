/*
 * Represents one province entry for a picker from the contrarywind picker library. It carries the
 * province's own code and a nested list of cities, and each city has its own code and district
 * list.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class CityModel implements IPickerViewData {

    private List<CitysBean> citys;
    private String code;
    private String province;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public String getCode() {
        return code;
    }

    /**
     * The picker asks each item for its display text, so the province name is what appears on
     * screen, and a null province gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return province;
    }

    public String getProvince() {
        return province;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public static class CitysBean {

        private String city;
        private String code;
        /**
         * district is typed List<?>, so its elements come back as Object and need a cast before
         * use.
         */
        private List<?> district;

        public String getCity() {
            return city;
        }

        public String getCode() {
            return code;
        }

        public List<?> getDistrict() {
            return district;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDistrict(List<?> district) {
            this.district = district;
        }
    }
}
