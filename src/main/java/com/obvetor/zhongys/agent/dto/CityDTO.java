/*
 * Maps a reply listing provinces, each a DataDTO pairing a province name with a plain list of city
 * names. Unlike AddressModel, the cities here carry no select flag.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Provinces with their cities. */
public class CityDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {
        @SerializedName("province")
        private String province;
        /**
         * Only names are held, so a city is identified by its string alone; an empty list leaves a
         * province with no cities, and a missing key leaves the list null.
         */
        @SerializedName("city")
        private List<String> city;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public List<String> getCity() {
            return city;
        }

        public void setCity(List<String> city) {
            this.city = city;
        }
    }
}
