/*
 * Carries one page of FAQ entries. The reply's data holds a total count and the rows of the
 * current page. Each row has an id, a category id, the question and its answer. The total is a
 * number separate from the size of the rows list, so the two can differ.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A page of FAQ questions with their answers.
 */
public class HotquestionDTO implements Serializable {

    private int code;
    private String message;
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * An int, so it reads as 0 when the reply omits it.
         */
        private int total;
        /**
         * Null if the reply has no rows key, so code that iterates it must guard against that.
         */
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public static class RowsDTO implements Serializable {
            private String id;
            /**
             * Links a question to its category by id only. The category's name is not part of this
             * reply.
             */
            private String categoryId;
            private String questionName;
            /**
             * The answer exactly as the server sent it. Nothing here strips or formats its text.
             */
            private String answer;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getQuestionName() {
                return questionName;
            }

            public void setQuestionName(String questionName) {
                this.questionName = questionName;
            }

            public String getAnswer() {
                return answer;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }
        }
    }
}
