/*
 * Models a stock reply as nested plain data. ResultValueBean holds the Type and StockType codes
 * and four lists of Bean: two for accessory and product stock, and two for category levels. One
 * Bean class carries fields for both uses: category fields (ID, ParentID, Name, TypeInt) and stock
 * fields (Accessory or Product plus the counts). Bean and its nested AccessoryBean are
 * Serializable, so a single line can be passed on by itself with its item attached, while the
 * reply wrappers cannot.
 */
package com.selnerio.esh.domain.common;

import com.selnerio.esh.base.BaseResponse;
import java.util.List;

/**
 * 库存: reply whose ResultValue is the stock of a warehouse (accessories and products) or one level
 * of the category tree.
 */
public class OrganizeInventoryBean extends BaseResponse<OrganizeInventoryBean.ResultValueBean> {

    /**
     * The stock lines, or the categories of one tree level; Type and StockType tell which kind of stock it is.
     */
    public static class ResultValueBean {

        /**
         * Both codes are read-only ints and read 0 if never assigned.
         */
        private int Type;
        private int StockType;
        /**
         * Each list getter returns the stored list itself, or null when the list was never
         * assigned, so callers should check before iterating.
         */
        private List<Bean> AccessoryStock;
        private List<Bean> ProductStock;
        private List<Bean> Category;
        private List<Bean> ProductCategory;

        public int getType() {
            return Type;
        }

        public int getStockType() {
            return StockType;
        }

        public List<Bean> getAccessoryStock() {
            return AccessoryStock;
        }

        public List<Bean> getProductStock() {
            return ProductStock;
        }

        public List<Bean> getCategory() {
            return Category;
        }

        public List<Bean> getProductCategory() {
            return ProductCategory;
        }

        /**
         * One stock line (or a category node, by TypeInt): the accessory or product, where it is held and the good, scrap and minimum counts.
         */
        public static class Bean implements java.io.Serializable {

            /**
             * No serialVersionUID is declared, so Java derives one from the class structure.
             * Adding, removing or retyping a field changes it, and an older serialized copy then
             * fails to load with InvalidClassException.
             */
            private String ID;
            private String ParentID;
            private String Name;
            private int TypeInt;
            /**
             * Accessory and Product share the AccessoryBean type, and either may be null, so code
             * reading a line has to check the one it uses.
             */
            private AccessoryBean Accessory;
            private AccessoryBean Product;
            /**
             * Of the seven counts, only Count has a setter; the others read back as 0 if never
             * assigned.
             */
            private int Count;
            private int AccessoryCount;
            private int ProductCount;
            private int BackAccessoryCount;
            private int BackProductCount;
            private int BackCount;
            private int LowerLimit;
            private String ServiceNetworkName;
            private String StaffName;
            /**
             * isChecked is not transient, so the selection mark is written with the line when a
             * Bean is serialized and comes back with it.
             */
            private boolean isChecked;

            public String getID() {
                return ID;
            }

            public String getParentID() {
                return ParentID;
            }

            public String getName() {
                return Name;
            }

            public int getTypeInt() {
                return TypeInt;
            }

            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }

            public AccessoryBean getAccessory() {
                return Accessory;
            }

            public void setAccessory(AccessoryBean accessory) {
                Accessory = accessory;
            }

            public AccessoryBean getProduct() {
                return Product;
            }

            public void setProduct(AccessoryBean product) {
                Product = product;
            }

            public int getCount() {
                return Count;
            }

            public void setCount(int count) {
                Count = count;
            }

            public int getAccessoryCount() {
                return AccessoryCount;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public int getBackAccessoryCount() {
                return BackAccessoryCount;
            }

            public int getBackProductCount() {
                return BackProductCount;
            }

            public int getBackCount() {
                return BackCount;
            }

            public int getLowerLimit() {
                return LowerLimit;
            }

            public String getServiceNetworkName() {
                return ServiceNetworkName;
            }

            public String getStaffName() {
                return StaffName;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            /**
             * The accessory or product of a stock line.
             */
            public static class AccessoryBean implements java.io.Serializable {

                /**
                 * AccessoryBean has to stay Serializable because Bean holds two of them as
                 * non-transient fields; serializing a Bean whose Accessory or Product was not
                 * Serializable throws NotSerializableException.
                 */
                private String ID;
                private String Code;
                private String Name;
                private String Type;
                private String Brand;
                private String ImgUrl;

                public String getID() {
                    return ID;
                }

                public void setID(String id) {
                    ID = id;
                }

                public String getCode() {
                    return Code;
                }

                public void setCode(String code) {
                    Code = code;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getType() {
                    return Type;
                }

                public void setType(String type) {
                    Type = type;
                }

                public String getBrand() {
                    return Brand;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }
            }
        }
    }
}
