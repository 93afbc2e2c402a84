/*
 * Holds a response carrying an image URL, a resource ID and a nested object of business-licence
 * text fields, wrapped with a code and a message. All three classes are plain beans with default
 * constructors, getters and setters, and every field is returned exactly as stored, so any of them
 * can be null. None of these classes implements Serializable, so an instance cannot go through
 * Java serialization unless that is changed.
 */
package com.obvetor.zhongys.agent.dto;

public class BusinessPicModel {

    private int code;
    private String message;
    /**
     * Null whenever the source supplies no data, so check it before calling getImgUrl or
     * getBusLicenseOcrDiscernVO.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so instances can be created without an outer BusinessPicModel and carry no reference
     * to one.
     */
    public static class DataDTO {

        private String imgUrl;
        private String resourceId;
        /**
         * A separate nested object, independent of imgUrl and resourceId; it can be null even when
         * those two are set, so read it only after a null check.
         */
        private BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVO;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getResourceId() {
            return resourceId;
        }

        public BusLicenseOcrDiscernVODTO getBusLicenseOcrDiscernVO() {
            return busLicenseOcrDiscernVO;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public void setBusLicenseOcrDiscernVO(BusLicenseOcrDiscernVODTO busLicenseOcrDiscernVO) {
            this.busLicenseOcrDiscernVO = busLicenseOcrDiscernVO;
        }

        /**
         * Every field here is a String, including the date and the registered capital, so any
         * numeric or date handling must parse them first and cope with formats it does not expect.
         */
        public static class BusLicenseOcrDiscernVODTO {

            private String type;
            private String termValidity;
            private String legalPerson;
            private String registeredCapital;
            /**
             * Kept as the raw string; nothing in this class checks or converts its format.
             */
            private String dateIncorporation;
            private String certificateNo;
            private String unitName;
            private String formComposition;
            private String socialCreditCode;
            private String businessAddress;
            private String natureBusiness;

            public String getType() {
                return type;
            }

            public String getTermValidity() {
                return termValidity;
            }

            public String getLegalPerson() {
                return legalPerson;
            }

            public String getRegisteredCapital() {
                return registeredCapital;
            }

            public String getDateIncorporation() {
                return dateIncorporation;
            }

            public String getCertificateNo() {
                return certificateNo;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getFormComposition() {
                return formComposition;
            }

            public String getSocialCreditCode() {
                return socialCreditCode;
            }

            public String getBusinessAddress() {
                return businessAddress;
            }

            public String getNatureBusiness() {
                return natureBusiness;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTermValidity(String termValidity) {
                this.termValidity = termValidity;
            }

            public void setLegalPerson(String legalPerson) {
                this.legalPerson = legalPerson;
            }

            public void setRegisteredCapital(String registeredCapital) {
                this.registeredCapital = registeredCapital;
            }

            public void setDateIncorporation(String dateIncorporation) {
                this.dateIncorporation = dateIncorporation;
            }

            public void setCertificateNo(String certificateNo) {
                this.certificateNo = certificateNo;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setFormComposition(String formComposition) {
                this.formComposition = formComposition;
            }

            public void setSocialCreditCode(String socialCreditCode) {
                this.socialCreditCode = socialCreditCode;
            }

            public void setBusinessAddress(String businessAddress) {
                this.businessAddress = businessAddress;
            }

            public void setNatureBusiness(String natureBusiness) {
                this.natureBusiness = natureBusiness;
            }
        }
    }
}
