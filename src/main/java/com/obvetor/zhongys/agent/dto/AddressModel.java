/*
 * Models a two-level address tree for a picker: each province has a name, a select flag and a list
 * of child entries with their own name and flag. The flag is read from the "select" key and
 * defaults to false when that key is absent. setSelect lets the client flip it after parsing.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** A province and its cities in the address picker. */
public class AddressModel {
    @SerializedName("name")
    private String name;
    @SerializedName("select")
    private boolean select;
    @SerializedName("children")
    private List<ChildrenDTO> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    /**
     * The child level has no children list of its own, so the tree stops at two levels.
     */
    public static class ChildrenDTO {
        @SerializedName("name")
        private String name;
        @SerializedName("select")
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
