/*
 * Reply of the product choice: product categories and products; a Bean is either, told apart by TypeInt.
 */
package com.selnerio.esh.domain.workorder;

import java.io.Serializable;
import java.util.List;

/**
 * A reply envelope: ResultCode and ErrorMsg sit beside a single ResultValueBean, not a list.
 */
public class ProductNewBean {
    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public int getResultCode() {
        return ResultCode;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Category and Product are both lists of the same Bean type, so one class describes a category
     * and a product alike. The caller tells them apart by TypeInt and by which list a Bean came
     * from.
     */
    public static class ResultValueBean {
        private List<Bean> Category;
        private List<Bean> Product;

        public List<Bean> getCategory() {
            return Category;
        }

        public void setCategory(List<Bean> Category) {
            this.Category = Category;
        }

        public List<Bean> getProduct() {
            return Product;
        }

        public void setProduct(List<Bean> Product) {
            this.Product = Product;
        }

        /**
         * Serializable, so a Bean can be handed between screens in an Intent or a Bundle.
         * ProductSearchBean reuses this type, so browsed and searched products are the same class.
         */
        public static class Bean implements Serializable {
            /**
             * All ID fields are strings and are stored as received; nothing here checks or links
             * them.
             */
            private String ID;
            private String ParentID;
            private String CategoryID;
            private String Name;
            private String Code;
            private String Brand;
            /**
             * Type is kept as text and TypeInt as a number side by side; only TypeInt is the one
             * the header names for telling a category from a product.
             */
            private String Type;
            private int TypeInt;
            private String ImgUrl;
            /**
             * Count and HoldenCount are ints, so both read 0 when never set.
             */
            private int Count;
            private int HoldenCount;
            /**
             * checked is an ordinary field, so it is serialized along with the Bean and carries a
             * selection with it when the Bean is passed on.
             */
            private boolean checked;

            public String getID() {
                return ID;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public String getParentID() {
                return ParentID;
            }

            public void setParentID(String ParentID) {
                this.ParentID = ParentID;
            }

            public String getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(String CategoryID) {
                this.CategoryID = CategoryID;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getCode() {
                return Code;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public String getBrand() {
                return Brand;
            }

            public void setBrand(String Brand) {
                this.Brand = Brand;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public int getTypeInt() {
                return TypeInt;
            }

            public void setTypeInt(int TypeInt) {
                this.TypeInt = TypeInt;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int Count) {
                this.Count = Count;
            }

            public int getHoldenCount() {
                return HoldenCount;
            }

            public void setHoldenCount(int HoldenCount) {
                this.HoldenCount = HoldenCount;
            }

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }
    }
}
