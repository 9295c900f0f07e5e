/*
 * Reply of the fault analysis read, and the analysis that is posted: fault category, warranty state, description, accessories and files.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.AccessoryItemDetail;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one fault-analysis record in a result code and error message; the record carries IDs that
 * tie it to a work order, user, service space, network and product category, the chosen fault
 * category as both ID and name, and lists of accessories, image references and file references.
 * Every member is a plain getter and setter over a private field with no defaults beyond Java's,
 * so the lists are null rather than empty until a setter supplies them.
 */
public class FaultAnalysisBean {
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

    public static class ResultValueBean {
        private String ID;
        private String WorkOrderID;
        /**
         * UserID, ServiceSpaceID and ServiceNetworkID are plain strings with no format check;
         * empty and null are both stored unchanged.
         */
        private String UserID;
        private String ServiceSpaceID;
        private String ServiceNetworkID;
        private String ProductCategoryID;
        /**
         * The category ID and name are stored apart, and nothing here keeps them in step; setting
         * one leaves the other as it was.
         */
        private String FaultCategoryID;
        private String FaultCategoryName;
        /**
         * A string rather than a boolean or enum, so whatever value the sender supplies is kept as
         * is.
         */
        private String GuaranteedState;
        private String Description;
        /**
         * Nothing links this flag to Accessorys: it can be true with a null or empty list, or
         * false while the list has items.
         */
        private boolean HasAccessory;
        /**
         * Declared as ArrayList, so setAccessorys accepts only an ArrayList or a subclass, while
         * UploadFiles takes any List.
         */
        private ArrayList<AccessoryItemDetail> Accessorys;
        private ArrayList<String> UploadImgs;
        private List<String> UploadFiles;

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public String getWorkOrderID() {
            return WorkOrderID;
        }

        public void setWorkOrderID(String WorkOrderID) {
            this.WorkOrderID = WorkOrderID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getServiceSpaceID() {
            return ServiceSpaceID;
        }

        public void setServiceSpaceID(String ServiceSpaceID) {
            this.ServiceSpaceID = ServiceSpaceID;
        }

        public String getServiceNetworkID() {
            return ServiceNetworkID;
        }

        public void setServiceNetworkID(String ServiceNetworkID) {
            this.ServiceNetworkID = ServiceNetworkID;
        }

        public String getProductCategoryID() {
            return ProductCategoryID;
        }

        public void setProductCategoryID(String ProductCategoryID) {
            this.ProductCategoryID = ProductCategoryID;
        }

        public String getFaultCategoryID() {
            return FaultCategoryID;
        }

        public void setFaultCategoryID(String FaultCategoryID) {
            this.FaultCategoryID = FaultCategoryID;
        }

        public String getFaultCategoryName() {
            return FaultCategoryName;
        }

        public void setFaultCategoryName(String FaultCategoryName) {
            this.FaultCategoryName = FaultCategoryName;
        }

        public String getGuaranteedState() {
            return GuaranteedState;
        }

        public void setGuaranteedState(String GuaranteedState) {
            this.GuaranteedState = GuaranteedState;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public boolean isHasAccessory() {
            return HasAccessory;
        }

        public void setHasAccessory(boolean HasAccessory) {
            this.HasAccessory = HasAccessory;
        }

        /**
         * Returns the stored list itself, so adding to the result changes this record's contents.
         */
        public ArrayList<AccessoryItemDetail> getAccessorys() {
            return Accessorys;
        }

        public void setAccessorys(ArrayList<AccessoryItemDetail> Accessorys) {
            this.Accessorys = Accessorys;
        }

        public ArrayList<String> getUploadImgs() {
            return UploadImgs;
        }

        public void setUploadImgs(ArrayList<String> UploadImgs) {
            this.UploadImgs = UploadImgs;
        }

        public List<String> getUploadFiles() {
            return UploadFiles;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list show up here.
         */
        public void setUploadFiles(List<String> UploadFiles) {
            this.UploadFiles = UploadFiles;
        }
    }
}
