/*
 * Holds a message-list response: a code and message, and a data block with a total and a list of
 * rows. Each row carries a title, content, read flag, group and a nested metadata object. No field
 * has @SerializedName, so a reflection-based mapper such as Gson would match JSON keys to the Java
 * field names exactly, and renaming a field changes which key it reads. code and total are boxed
 * Integers that stay null when absent, while the row and metadata ints are primitives that read 0.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class MessageCentreDTO implements Serializable {

    /**
     * Integer rather than int, so an expression such as getCode() == 200 unboxes the value and
     * throws NullPointerException when the code was absent. Check for null, or compare with
     * Integer.valueOf(200).equals(getCode()).
     */
    private Integer code;
    private DataDTO data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        /**
         * Boxed like code, so a missing "total" gives null rather than 0, and unboxing it into an
         * int throws NullPointerException.
         */
        private Integer total;
        /**
         * Null when the key is absent; getRows() returns this list itself, not a copy.
         */
        private List<RowsDTO> rows;

        public Integer getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public static class RowsDTO {

            private int bizGroup;
            private String bizGroupName;
            /**
             * Null when a row has no "bizMeta" key, so getBizMeta().getTime() needs a null check
             * on getBizMeta() first.
             */
            private BizMetaDTO bizMeta;
            private String content;
            private String createTime;
            /**
             * Primitive int, so a row whose JSON lacks "isRead" reads 0 and looks the same as one
             * sent with 0.
             */
            private int isRead;
            private String mcid;
            private String title;

            public int getBizGroup() {
                return bizGroup;
            }

            public String getBizGroupName() {
                return bizGroupName;
            }

            public BizMetaDTO getBizMeta() {
                return bizMeta;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getIsRead() {
                return isRead;
            }

            public String getMcid() {
                return mcid;
            }

            public String getTitle() {
                return title;
            }

            public void setBizGroup(int bizGroup) {
                this.bizGroup = bizGroup;
            }

            public void setBizGroupName(String bizGroupName) {
                this.bizGroupName = bizGroupName;
            }

            public void setBizMeta(BizMetaDTO bizMeta) {
                this.bizMeta = bizMeta;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setIsRead(int isRead) {
                this.isRead = isRead;
            }

            public void setMcid(String mcid) {
                this.mcid = mcid;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Every int field and time are primitives that default to 0 when the matching key is
             * missing; the string fields stay null.
             */
            public static class BizMetaDTO {

                private String accountFundsDetailId;
                private int accountType;
                private String machineType;
                private String noticeId;
                /**
                 * long rather than int, so it holds values beyond the int limit of 2147483647; a
                 * JSON number past that limit would not fit an int field.
                 */
                private long time;
                private int walletType;

                public String getAccountFundsDetailId() {
                    return accountFundsDetailId;
                }

                public int getAccountType() {
                    return accountType;
                }

                public String getMachineType() {
                    return machineType;
                }

                public String getNoticeId() {
                    return noticeId;
                }

                public long getTime() {
                    return time;
                }

                public int getWalletType() {
                    return walletType;
                }

                public void setAccountFundsDetailId(String accountFundsDetailId) {
                    this.accountFundsDetailId = accountFundsDetailId;
                }

                public void setAccountType(int accountType) {
                    this.accountType = accountType;
                }

                public void setMachineType(String machineType) {
                    this.machineType = machineType;
                }

                public void setNoticeId(String noticeId) {
                    this.noticeId = noticeId;
                }

                public void setTime(long time) {
                    this.time = time;
                }

                public void setWalletType(int walletType) {
                    this.walletType = walletType;
                }
            }
        }
    }
}
