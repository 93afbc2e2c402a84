/*
 * Holds a parsed JSON reply of code, message and a data object, where data carries an addMark
 * number and a list of merchant entries. fastjson fills each level by matching the @JSONField keys
 * and calling the setters, going from the top class into DataDTO and then into one
 * CupsMerchantInfoQueryVOSDTO per list element. On output the getters drive the same path in
 * reverse. Most entry fields come as a code next to a readable name, and the classes store both as
 * sent without checking that they agree.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GUnionMerName {

    /**
     * Status number of the reply; a missing key leaves 0, the same as a sent 0.
     */
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "message")
    private String message;
    /**
     * Null when the reply has no data object, so getData then returns null and callers must check
     * before reading the list.
     */
    @JSONField(name = "data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload level whose two fields are independent: addMark is stored as sent and is not derived
     * from the list.
     */
    public static class DataDTO {

        /**
         * An int, so an absent addMark reads as 0.
         */
        @JSONField(name = "addMark")
        private int addMark;
        /**
         * Null, not empty, when the key is absent; each JSON element becomes its own entry object
         * in array order, and the setter stores the given list reference without copying it.
         */
        @JSONField(name = "cupsMerchantInfoQueryVOS")
        private List<CupsMerchantInfoQueryVOSDTO> cupsMerchantInfoQueryVOS;

        public int getAddMark() {
            return addMark;
        }

        public List<CupsMerchantInfoQueryVOSDTO> getCupsMerchantInfoQueryVOS() {
            return cupsMerchantInfoQueryVOS;
        }

        public void setAddMark(int addMark) {
            this.addMark = addMark;
        }

        public void setCupsMerchantInfoQueryVOS(List<CupsMerchantInfoQueryVOSDTO> cupsMerchantInfoQueryVOS) {
            this.cupsMerchantInfoQueryVOS = cupsMerchantInfoQueryVOS;
        }

        /**
         * One merchant entry; an int field missing from the JSON stays 0 and a String field stays
         * null.
         */
        public static class CupsMerchantInfoQueryVOSDTO {

            /**
             * Only four fields here are ints: id, status, updateMark and mark; every other field
             * is a String.
             */
            @JSONField(name = "id")
            private int id;
            /**
             * cupsMerId, cupsTerId and terminalId are three separate string fields, and none is
             * derived from another.
             */
            @JSONField(name = "cupsMerId")
            private String cupsMerId;
            @JSONField(name = "cupsTerId")
            private String cupsTerId;
            @JSONField(name = "merchantName")
            private String merchantName;
            /**
             * Held as a String here, unlike the int merchantType in GUnionCheckStandard, so values
             * from the two classes need converting before they are compared.
             */
            @JSONField(name = "merchantType")
            private String merchantType;
            /**
             * Name fields sit beside their codes, as merchantTypeName does for merchantType; both
             * come from the JSON as given, so changing a code through its setter leaves the
             * matching name stale.
             */
            @JSONField(name = "merchantTypeName")
            private String merchantTypeName;
            @JSONField(name = "mcc")
            private String mcc;
            @JSONField(name = "mccName")
            private String mccName;
            @JSONField(name = "terminalId")
            private String terminalId;
            /**
             * termRptStatus and merchRptStatus are Strings while status is an int, so each is
             * compared using its own type.
             */
            @JSONField(name = "termRptStatus")
            private String termRptStatus;
            @JSONField(name = "termRptStatusName")
            private String termRptStatusName;
            /**
             * An int defaulting to 0 when absent; statusName is a separate String and is not
             * looked up from this number.
             */
            @JSONField(name = "status")
            private int status;
            @JSONField(name = "statusName")
            private String statusName;
            /**
             * Free text of the report result, stored exactly as sent.
             */
            @JSONField(name = "rptResultMsg")
            private String rptResultMsg;
            /**
             * The reuse flag is a String code with its own name field; neither is turned into a
             * boolean.
             */
            @JSONField(name = "cupsReuseFlag")
            private String cupsReuseFlag;
            @JSONField(name = "cupsReuseFlagName")
            private String cupsReuseFlagName;
            @JSONField(name = "businessName")
            private String businessName;
            /**
             * Region data comes as code and name pairs for province, city and district, with
             * addressDetail and areaName as separate strings; nothing joins them into one address.
             */
            @JSONField(name = "provinceCode")
            private String provinceCode;
            @JSONField(name = "provinceName")
            private String provinceName;
            @JSONField(name = "cityCode")
            private String cityCode;
            @JSONField(name = "cityName")
            private String cityName;
            @JSONField(name = "districtCode")
            private String districtCode;
            @JSONField(name = "districtName")
            private String districtName;
            @JSONField(name = "addressDetail")
            private String addressDetail;
            /**
             * updateMark and mark are plain ints that default to 0 when their keys are absent.
             */
            @JSONField(name = "updateMark")
            private int updateMark;
            @JSONField(name = "mark")
            private int mark;
            /**
             * createTime and updateTime are raw strings; no date format is checked or parsed.
             */
            @JSONField(name = "createTime")
            private String createTime;
            @JSONField(name = "dmCode")
            private String dmCode;
            @JSONField(name = "updateTime")
            private String updateTime;
            @JSONField(name = "merchRptStatus")
            private String merchRptStatus;
            @JSONField(name = "merchRptStatusName")
            private String merchRptStatusName;
            @JSONField(name = "areaName")
            private String areaName;
            @JSONField(name = "snCode")
            private String snCode;
            /**
             * Stored as one String, with no further structure parsed from it.
             */
            @JSONField(name = "merInfo")
            private String merInfo;

            /**
             * Getters return the stored values and references directly with no defaults
             * substituted, so a missing String reads as null.
             */
            public String getAddressDetail() {
                return addressDetail;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getCityCode() {
                return cityCode;
            }

            public String getCityName() {
                return cityName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCupsMerId() {
                return cupsMerId;
            }

            public String getCupsReuseFlag() {
                return cupsReuseFlag;
            }

            public String getCupsReuseFlagName() {
                return cupsReuseFlagName;
            }

            public String getCupsTerId() {
                return cupsTerId;
            }

            public String getDistrictCode() {
                return districtCode;
            }

            public String getDistrictName() {
                return districtName;
            }

            public String getDmCode() {
                return dmCode;
            }

            public int getId() {
                return id;
            }

            public int getMark() {
                return mark;
            }

            public String getMcc() {
                return mcc;
            }

            public String getMccName() {
                return mccName;
            }

            public String getMerInfo() {
                return merInfo;
            }

            public String getMerchRptStatus() {
                return merchRptStatus;
            }

            public String getMerchRptStatusName() {
                return merchRptStatusName;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getMerchantType() {
                return merchantType;
            }

            public String getMerchantTypeName() {
                return merchantTypeName;
            }

            public String getProvinceCode() {
                return provinceCode;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public String getRptResultMsg() {
                return rptResultMsg;
            }

            public String getSnCode() {
                return snCode;
            }

            public int getStatus() {
                return status;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getTermRptStatus() {
                return termRptStatus;
            }

            public String getTermRptStatusName() {
                return termRptStatusName;
            }

            public String getTerminalId() {
                return terminalId;
            }

            public int getUpdateMark() {
                return updateMark;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            /**
             * Setters only assign, with no validation, and fastjson calls them once per matching
             * key while parsing.
             */
            public void setAddressDetail(String addressDetail) {
                this.addressDetail = addressDetail;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setCityCode(String cityCode) {
                this.cityCode = cityCode;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCupsMerId(String cupsMerId) {
                this.cupsMerId = cupsMerId;
            }

            public void setCupsReuseFlag(String cupsReuseFlag) {
                this.cupsReuseFlag = cupsReuseFlag;
            }

            public void setCupsReuseFlagName(String cupsReuseFlagName) {
                this.cupsReuseFlagName = cupsReuseFlagName;
            }

            public void setCupsTerId(String cupsTerId) {
                this.cupsTerId = cupsTerId;
            }

            public void setDistrictCode(String districtCode) {
                this.districtCode = districtCode;
            }

            public void setDistrictName(String districtName) {
                this.districtName = districtName;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMark(int mark) {
                this.mark = mark;
            }

            public void setMcc(String mcc) {
                this.mcc = mcc;
            }

            public void setMccName(String mccName) {
                this.mccName = mccName;
            }

            public void setMerInfo(String merInfo) {
                this.merInfo = merInfo;
            }

            public void setMerchRptStatus(String merchRptStatus) {
                this.merchRptStatus = merchRptStatus;
            }

            public void setMerchRptStatusName(String merchRptStatusName) {
                this.merchRptStatusName = merchRptStatusName;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setMerchantType(String merchantType) {
                this.merchantType = merchantType;
            }

            public void setMerchantTypeName(String merchantTypeName) {
                this.merchantTypeName = merchantTypeName;
            }

            public void setProvinceCode(String provinceCode) {
                this.provinceCode = provinceCode;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public void setRptResultMsg(String rptResultMsg) {
                this.rptResultMsg = rptResultMsg;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            /**
             * Setting status does not update statusName, so code that changes one must set the
             * other to keep them consistent.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusName(String statusName) {
                this.statusName = statusName;
            }

            public void setTermRptStatus(String termRptStatus) {
                this.termRptStatus = termRptStatus;
            }

            public void setTermRptStatusName(String termRptStatusName) {
                this.termRptStatusName = termRptStatusName;
            }

            public void setTerminalId(String terminalId) {
                this.terminalId = terminalId;
            }

            public void setUpdateMark(int updateMark) {
                this.updateMark = updateMark;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
