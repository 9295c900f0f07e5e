/*
 * Carries the data for a sales stock-out or a return stock-in: a response envelope around a
 * ResultValueBean with item lists, candidate warehouses and a few write-only fields. Receiving
 * code can edit the object in place. WarehousesBean.setChecked marks a warehouse and
 * DetailsBean.setCount changes a quantity. The setters for WarehouseId, Remark and UserID fill
 * values that have no getters in this class.
 */
package com.selnerio.esh.domain.application.accessory.accessorysell;

import java.io.Serializable;
import java.util.List;

/**
 * 销售出库、退换货入库：商品与可选仓库
 */
public class AccessorySellOutStorageBean implements Serializable {

    private int ResultCode;
    private ResultValueBean ResultValue;
    private String ErrorMsg;

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public static class ResultValueBean implements Serializable {
        private String ID;
        /**
         * WarehouseId, Remark and UserID have setters but no getters, so through this class they
         * can only be written. ID has neither a getter nor a setter.
         */
        private String WarehouseId;
        private String Remark;
        private String UserID;
        private List<DetailsBean> Details;
        /**
         * ProductDetails uses DetailsBean as Details does, so product lines and accessory lines
         * carry the same fields.
         */
        private List<DetailsBean> ProductDetails;
        private List<WarehousesBean> Warehouses;

        public void setWarehouseId(String warehouseId) {
            WarehouseId = warehouseId;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setUserID(String userID) {
            UserID = userID;
        }

        public List<DetailsBean> getDetails() {
            return Details;
        }

        public List<DetailsBean> getProductDetails() {
            return ProductDetails;
        }

        public List<WarehousesBean> getWarehouses() {
            return Warehouses;
        }

        public static class DetailsBean implements Serializable {
            private String Type;
            private String Code;
            private String Brand;
            private int Count;
            private String Name;
            private double Price;

            public String getType() {
                return Type;
            }

            public String getCode() {
                return Code;
            }

            public String getBrand() {
                return Brand;
            }

            public int getCount() {
                return Count;
            }

            /**
             * setCount overwrites the quantity with no bounds check, so zero or negative values
             * are stored as given.
             */
            public void setCount(int count) {
                Count = count;
            }

            public String getName() {
                return Name;
            }

            public double getPrice() {
                return Price;
            }
        }

        public static class WarehousesBean implements Serializable {
            /**
             * Each warehouse has its own Checked flag, and nothing here clears the others. A
             * screen that allows only one choice must reset the rest itself before setting one.
             */
            private boolean Checked;
            private int ProductType;
            private String ID;
            private int Type;
            private String Name;

            public boolean isChecked() {
                return Checked;
            }

            public void setChecked(boolean checked) {
                Checked = checked;
            }

            public int getProductType() {
                return ProductType;
            }

            public String getID() {
                return ID;
            }

            public int getType() {
                return Type;
            }

            public String getName() {
                return Name;
            }
        }
    }
}
