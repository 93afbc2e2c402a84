/*
 * Models a tree of mcc entries, each node carrying an id, mcc code and name, its level, its
 * parent's code and name, a selection flag and a list of children. The typed nesting is three
 * levels deep: the top class holds ChildrenDTO nodes, which hold ChildrenDTO2 nodes, whose own
 * children list is untyped. The three classes have identical scalar fields but are separate types,
 * so code that walks the tree must handle each level's class on its own. Unlike the sibling
 * response models, these classes carry no JSON annotations and do not implement Serializable.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GUnionScopAll {

    /**
     * Null until set; the class never creates an empty list, so tree walks must handle null as
     * well as empty.
     */
    private List<ChildrenDTO> children;
    private int id;
    /**
     * Follows JavaBeans naming: the accessor pair isSelect()/setSelect() exposes a property named
     * "select", not "isSelect". A bean-based mapper therefore looks for a "select" key unless
     * configured otherwise.
     */
    private boolean isSelect;
    private String mcc;
    /**
     * Stored as given. Nothing ties it to the actual depth of the node, so a ChildrenDTO2 may
     * still carry any level number.
     */
    private int mccLevel;
    private String mccName;
    /**
     * The parent is recorded by code and name only, not by reference. Finding the parent node
     * means searching the tree for a matching mcc.
     */
    private String mccParent;
    private String mccParentName;

    public List<ChildrenDTO> getChildren() {
        return children;
    }

    public int getId() {
        return id;
    }

    public String getMcc() {
        return mcc;
    }

    public int getMccLevel() {
        return mccLevel;
    }

    public String getMccName() {
        return mccName;
    }

    public String getMccParent() {
        return mccParent;
    }

    public String getMccParentName() {
        return mccParentName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setChildren(List<ChildrenDTO> children) {
        this.children = children;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMccLevel(int mccLevel) {
        this.mccLevel = mccLevel;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMccParent(String mccParent) {
        this.mccParent = mccParent;
    }

    public void setMccParentName(String mccParentName) {
        this.mccParentName = mccParentName;
    }

    /**
     * Only flips the flag on this node. Children and parent keep their own flags, so selecting a
     * branch does not cascade.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Second tree level. Its fields mirror the top class, but its children list is typed to
     * ChildrenDTO2.
     */
    public static class ChildrenDTO {

        private List<ChildrenDTO2> children;
        private int id;
        private boolean isSelect;
        private String mcc;
        private int mccLevel;
        private String mccName;
        private String mccParent;
        private String mccParentName;

        public List<ChildrenDTO2> getChildren() {
            return children;
        }

        public int getId() {
            return id;
        }

        public String getMcc() {
            return mcc;
        }

        public int getMccLevel() {
            return mccLevel;
        }

        public String getMccName() {
            return mccName;
        }

        public String getMccParent() {
            return mccParent;
        }

        public String getMccParentName() {
            return mccParentName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setChildren(List<ChildrenDTO2> children) {
            this.children = children;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMcc(String mcc) {
            this.mcc = mcc;
        }

        public void setMccLevel(int mccLevel) {
            this.mccLevel = mccLevel;
        }

        public void setMccName(String mccName) {
            this.mccName = mccName;
        }

        public void setMccParent(String mccParent) {
            this.mccParent = mccParent;
        }

        public void setMccParentName(String mccParentName) {
            this.mccParentName = mccParentName;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Lowest typed level. Its children list is List<?>, so any deeper entries come back as
         * whatever objects the mapper builds and must be cast or inspected before use.
         */
        public static class ChildrenDTO2 {

            private List<?> children;
            private int id;
            private boolean isSelect;
            private String mcc;
            private int mccLevel;
            private String mccName;
            private String mccParent;
            private String mccParentName;

            public List<?> getChildren() {
                return children;
            }

            public int getId() {
                return id;
            }

            public String getMcc() {
                return mcc;
            }

            public int getMccLevel() {
                return mccLevel;
            }

            public String getMccName() {
                return mccName;
            }

            public String getMccParent() {
                return mccParent;
            }

            public String getMccParentName() {
                return mccParentName;
            }

            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Accepts a list of any element type, because the wildcard places no constraint on
             * what is stored.
             */
            public void setChildren(List<?> children) {
                this.children = children;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMcc(String mcc) {
                this.mcc = mcc;
            }

            public void setMccLevel(int mccLevel) {
                this.mccLevel = mccLevel;
            }

            public void setMccName(String mccName) {
                this.mccName = mccName;
            }

            public void setMccParent(String mccParent) {
                this.mccParent = mccParent;
            }

            public void setMccParentName(String mccParentName) {
                this.mccParentName = mccParentName;
            }

            public void setSelect(boolean select) {
                isSelect = select;
            }
        }
    }
}
