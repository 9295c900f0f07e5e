/*
 * Holds one stock order and its line items, and lets Android pass the whole tree between
 * components by flattening it into a Parcel. StockOrder carries the header values and three lists
 * of DetailsEntity, and each DetailsEntity can refer to two AccessoryEntity objects. Writing goes
 * top-down: StockOrder.writeToParcel writes its scalars and hands each list to writeTypedList,
 * which calls DetailsEntity.writeToParcel for every item, which in turn writes its AccessoryEntity
 * values. Reading mirrors this through the protected Parcel constructors reached via each CREATOR,
 * so every writer and its reader must keep exactly the same field order and types.
 */
package com.selnerio.esh.domain.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StockOrder implements Parcelable {
    /**
     * All fields are plain mutable state: the no-argument constructor leaves the int fields at 0
     * and the references null until setters or the Parcel constructor fill them.
     */
    private int AccessoryType;
    private String OperatorID;
    private String OperatorName;
    private String RecipientID;
    private String RecipientName;
    private String Remark;
    private String ServiceNetworkID;
    private String ServiceSpaceID;
    private int Type;
    private String WarehouseID;
    private String WarehouseName;
    private int WarehouseType;
    /**
     * The three item lists share the DetailsEntity type but are parcelled one after another; a
     * null list stays null and an empty list stays empty after a round trip, because
     * writeTypedList records -1 for null and createTypedArrayList turns -1 back into null.
     */
    private List<DetailsEntity> Details;
    private List<DetailsEntity> AccessoryDetails;
    private List<DetailsEntity> ProductDetails;
    private String ApproverID;
    private String ApproverName;
    private String AuditMsg;
    private int AuditResult;
    private String AuditTime;
    private int CategoryID;
    private String CategoryName;
    private String CreateTime;
    private String ID;
    private String Number;
    private int State;
    private int ProductType;
    /**
     * TargetWarehouseID and TargetWarehouseName are written last by writeToParcel and read last
     * by the Parcel constructor, so a StockOrder rebuilt through CREATOR keeps both.
     */
    private String TargetWarehouseID;
    private String TargetWarehouseName;

    public StockOrder() {
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up in this
     * order and in anything parcelled from it afterwards.
     */
    public List<DetailsEntity> getAccessoryDetails() {
        return AccessoryDetails;
    }

    public int getAccessoryType() {
        return AccessoryType;
    }

    public String getApproverID() {
        return ApproverID;
    }

    public String getApproverName() {
        return ApproverName;
    }

    public String getAuditMsg() {
        return AuditMsg;
    }

    public int getAuditResult() {
        return AuditResult;
    }

    public String getAuditTime() {
        return AuditTime;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public List<DetailsEntity> getDetails() {
        return Details;
    }

    public String getID() {
        return ID;
    }

    public String getNumber() {
        return Number;
    }

    public String getOperatorID() {
        return OperatorID;
    }

    public String getOperatorName() {
        return OperatorName;
    }

    public List<DetailsEntity> getProductDetails() {
        return ProductDetails;
    }

    public int getProductType() {
        return ProductType;
    }

    public String getRecipientID() {
        return RecipientID;
    }

    public String getRecipientName() {
        return RecipientName;
    }

    public String getRemark() {
        return Remark;
    }

    public String getServiceNetworkID() {
        return ServiceNetworkID;
    }

    public String getServiceSpaceID() {
        return ServiceSpaceID;
    }

    public int getState() {
        return State;
    }

    public String getTargetWarehouseID() {
        return TargetWarehouseID;
    }

    public String getTargetWarehouseName() {
        return TargetWarehouseName;
    }

    public int getType() {
        return Type;
    }

    public String getWarehouseID() {
        return WarehouseID;
    }

    public String getWarehouseName() {
        return WarehouseName;
    }

    public int getWarehouseType() {
        return WarehouseType;
    }

    /**
     * Keeps the caller's list by reference; later edits to that list change this order too, and
     * the same holds for setDetails and setProductDetails.
     */
    public void setAccessoryDetails(List<DetailsEntity> AccessoryDetails) {
        this.AccessoryDetails = AccessoryDetails;
    }

    public void setAccessoryType(int AccessoryType) {
        this.AccessoryType = AccessoryType;
    }

    public void setApproverID(String ApproverID) {
        this.ApproverID = ApproverID;
    }

    public void setApproverName(String ApproverName) {
        this.ApproverName = ApproverName;
    }

    public void setAuditMsg(String AuditMsg) {
        this.AuditMsg = AuditMsg;
    }

    public void setAuditResult(int AuditResult) {
        this.AuditResult = AuditResult;
    }

    public void setAuditTime(String AuditTime) {
        this.AuditTime = AuditTime;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public void setDetails(List<DetailsEntity> Details) {
        this.Details = Details;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public void setOperatorID(String OperatorID) {
        this.OperatorID = OperatorID;
    }

    public void setOperatorName(String OperatorName) {
        this.OperatorName = OperatorName;
    }

    public void setProductDetails(List<DetailsEntity> ProductDetails) {
        this.ProductDetails = ProductDetails;
    }

    public void setProductType(int ProductType) {
        this.ProductType = ProductType;
    }

    public void setRecipientID(String RecipientID) {
        this.RecipientID = RecipientID;
    }

    public void setRecipientName(String RecipientName) {
        this.RecipientName = RecipientName;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public void setServiceNetworkID(String ServiceNetworkID) {
        this.ServiceNetworkID = ServiceNetworkID;
    }

    public void setServiceSpaceID(String ServiceSpaceID) {
        this.ServiceSpaceID = ServiceSpaceID;
    }

    public void setState(int State) {
        this.State = State;
    }

    public void setTargetWarehouseID(String TargetWarehouseID) {
        this.TargetWarehouseID = TargetWarehouseID;
    }

    public void setTargetWarehouseName(String TargetWarehouseName) {
        this.TargetWarehouseName = TargetWarehouseName;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setWarehouseID(String WarehouseID) {
        this.WarehouseID = WarehouseID;
    }

    public void setWarehouseName(String WarehouseName) {
        this.WarehouseName = WarehouseName;
    }

    public void setWarehouseType(int WarehouseType) {
        this.WarehouseType = WarehouseType;
    }

    /**
     * One line item of an order: quantities are ints, prices stay exactly the strings they were
     * set with, and isChecked is a per-item flag that is parcelled along with the data fields.
     */
    public static class DetailsEntity implements Parcelable {
        private AccessoryEntity Accessory;
        private AccessoryEntity AccessoryProduct;
        private int AccessoryCount;
        private String Code;
        private int Count;
        private String ID;
        private int IsCharge;
        private boolean IsNew;
        private String Name;
        private String NetworkPrice;
        private String Spec;
        private String StaffPrice;
        private String Type;
        private String Unit;
        /**
         * Lower-case unlike the other fields; it is reached through getIsChecked and setIsChecked
         * and, like IsNew, starts false.
         */
        private boolean isChecked;

        public DetailsEntity() {
        }

        public AccessoryEntity getAccessory() {
            return Accessory;
        }

        public int getAccessoryCount() {
            return AccessoryCount;
        }

        public AccessoryEntity getAccessoryProduct() {
            return AccessoryProduct;
        }

        public String getCode() {
            return Code;
        }

        public int getCount() {
            return Count;
        }

        public String getID() {
            return ID;
        }

        public int getIsCharge() {
            return IsCharge;
        }

        /**
         * Reads the lower-case isChecked field, while getIsNew below reads IsNew; both return
         * false until set.
         */
        public boolean getIsChecked() {
            return isChecked;
        }

        public boolean getIsNew() {
            return IsNew;
        }

        public String getName() {
            return Name;
        }

        public String getNetworkPrice() {
            return NetworkPrice;
        }

        public String getSpec() {
            return Spec;
        }

        public String getStaffPrice() {
            return StaffPrice;
        }

        public String getType() {
            return Type;
        }

        public String getUnit() {
            return Unit;
        }

        public void setAccessory(AccessoryEntity Accessory) {
            this.Accessory = Accessory;
        }

        public void setAccessoryCount(int AccessoryCount) {
            this.AccessoryCount = AccessoryCount;
        }

        public void setAccessoryProduct(AccessoryEntity AccessoryProduct) {
            this.AccessoryProduct = AccessoryProduct;
        }

        public void setCode(String Code) {
            this.Code = Code;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setIsCharge(int IsCharge) {
            this.IsCharge = IsCharge;
        }

        public void setIsChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public void setIsNew(boolean IsNew) {
            this.IsNew = IsNew;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setNetworkPrice(String NetworkPrice) {
            this.NetworkPrice = NetworkPrice;
        }

        public void setSpec(String Spec) {
            this.Spec = Spec;
        }

        public void setStaffPrice(String StaffPrice) {
            this.StaffPrice = StaffPrice;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        /**
         * Small reference holding a Code, ID and Name; DetailsEntity uses this same type for both
         * its Accessory and AccessoryProduct fields.
         */
        public static class AccessoryEntity implements Parcelable {
            private String Code;
            private String ID;
            private String Name;

            public AccessoryEntity() {
            }

            public String getCode() {
                return Code;
            }

            public String getID() {
                return ID;
            }

            public String getName() {
                return Name;
            }

            public void setCode(String Code) {
                this.Code = Code;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            /**
             * Returns 0 because no field is a file descriptor, so the parcel needs no special
             * handling; the two other describeContents methods return 0 for the same reason.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the three strings in the order Code, ID, Name; the Parcel constructor
                // below reads them back in that order, and a null string comes back as null.
                dest.writeString(this.Code);
                dest.writeString(this.ID);
                dest.writeString(this.Name);
            }

            protected AccessoryEntity(Parcel in) {
                this.Code = in.readString();
                this.ID = in.readString();
                this.Name = in.readString();
            }

            /**
             * Parcel.readParcelable finds this field by the name CREATOR, so it must stay public,
             * static and final under that name.
             */
            public static final Creator<AccessoryEntity> CREATOR = new Creator<AccessoryEntity>() {
                @Override
                public AccessoryEntity createFromParcel(Parcel source) {
                    return new AccessoryEntity(source);
                }

                @Override
                public AccessoryEntity[] newArray(int size) {
                    // Returns an array of the requested size with every slot null; the caller
                    // fills the slots.
                    return new AccessoryEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable writes the class name before the fields, so a null Accessory or
            // AccessoryProduct is stored as a null marker and read back as null rather than
            // failing.
            dest.writeParcelable(this.Accessory, 0);
            dest.writeParcelable(this.AccessoryProduct, 0);
            dest.writeInt(this.AccessoryCount);
            dest.writeString(this.Code);
            dest.writeInt(this.Count);
            dest.writeString(this.ID);
            dest.writeInt(this.IsCharge);
            // Booleans take one byte each, 1 for true and 0 for false; the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.IsNew ? (byte) 1 : (byte) 0);
            dest.writeString(this.Name);
            dest.writeString(this.NetworkPrice);
            dest.writeString(this.Spec);
            dest.writeString(this.StaffPrice);
            dest.writeString(this.Type);
            dest.writeString(this.Unit);
            // isChecked is the last value written, so the constructor must also read it last.
            dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        }

        protected DetailsEntity(Parcel in) {
            // The AccessoryEntity class loader lets readParcelable find the class named in the
            // parcel; these two reads must stay first because the writer puts both accessories
            // first.
            this.Accessory = in.readParcelable(AccessoryEntity.class.getClassLoader());
            this.AccessoryProduct = in.readParcelable(AccessoryEntity.class.getClassLoader());
            this.AccessoryCount = in.readInt();
            this.Code = in.readString();
            this.Count = in.readInt();
            this.ID = in.readString();
            this.IsCharge = in.readInt();
            // Mirrors the byte written for IsNew: 1 gives true, 0 gives false.
            this.IsNew = in.readByte() != 0;
            this.Name = in.readString();
            this.NetworkPrice = in.readString();
            this.Spec = in.readString();
            this.StaffPrice = in.readString();
            this.Type = in.readString();
            this.Unit = in.readString();
            this.isChecked = in.readByte() != 0;
        }

        /**
         * Used by createTypedArrayList in the StockOrder Parcel constructor to rebuild each item
         * of the three lists.
         */
        public static final Creator<DetailsEntity> CREATOR = new Creator<DetailsEntity>() {
            @Override
            public DetailsEntity createFromParcel(Parcel source) {
                return new DetailsEntity(source);
            }

            @Override
            public DetailsEntity[] newArray(int size) {
                return new DetailsEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel layout: ints and strings interleave, and the
        // three lists sit between WarehouseType and ApproverID. Moving or inserting a write
        // without the same change in the Parcel constructor shifts every later read, so each field
        // after that point gets another field's bytes.
        dest.writeInt(this.AccessoryType);
        dest.writeString(this.OperatorID);
        dest.writeString(this.OperatorName);
        dest.writeString(this.RecipientID);
        dest.writeString(this.RecipientName);
        dest.writeString(this.Remark);
        dest.writeString(this.ServiceNetworkID);
        dest.writeString(this.ServiceSpaceID);
        dest.writeInt(this.Type);
        dest.writeString(this.WarehouseID);
        dest.writeString(this.WarehouseName);
        dest.writeInt(this.WarehouseType);
        // Each list goes out as its size, or -1 for null, followed by its items, each with a
        // marker for null before it and DetailsEntity.writeToParcel called for the non-null ones.
        dest.writeTypedList(this.Details);
        dest.writeTypedList(this.AccessoryDetails);
        dest.writeTypedList(this.ProductDetails);
        dest.writeString(this.ApproverID);
        dest.writeString(this.ApproverName);
        dest.writeString(this.AuditMsg);
        dest.writeInt(this.AuditResult);
        dest.writeString(this.AuditTime);
        dest.writeInt(this.CategoryID);
        dest.writeString(this.CategoryName);
        dest.writeString(this.CreateTime);
        dest.writeString(this.ID);
        dest.writeString(this.Number);
        dest.writeInt(this.State);
        // The two target warehouse strings follow ProductType and are the last values written.
        dest.writeInt(this.ProductType);
        dest.writeString(this.TargetWarehouseID);
        dest.writeString(this.TargetWarehouseName);
    }

    /**
     * Reached only through CREATOR; it reads in exactly the writeToParcel order, e.g. first the
     * int AccessoryType, then the seven strings from OperatorID to ServiceSpaceID, then the int
     * Type.
     */
    protected StockOrder(Parcel in) {
        this.AccessoryType = in.readInt();
        this.OperatorID = in.readString();
        this.OperatorName = in.readString();
        this.RecipientID = in.readString();
        this.RecipientName = in.readString();
        this.Remark = in.readString();
        this.ServiceNetworkID = in.readString();
        this.ServiceSpaceID = in.readString();
        this.Type = in.readInt();
        this.WarehouseID = in.readString();
        this.WarehouseName = in.readString();
        this.WarehouseType = in.readInt();
        // DetailsEntity.CREATOR rebuilds each item; a list that was null when written comes back
        // null, so callers must not assume these lists are non-null.
        this.Details = in.createTypedArrayList(DetailsEntity.CREATOR);
        this.AccessoryDetails = in.createTypedArrayList(DetailsEntity.CREATOR);
        this.ProductDetails = in.createTypedArrayList(DetailsEntity.CREATOR);
        this.ApproverID = in.readString();
        this.ApproverName = in.readString();
        this.AuditMsg = in.readString();
        this.AuditResult = in.readInt();
        this.AuditTime = in.readString();
        this.CategoryID = in.readInt();
        this.CategoryName = in.readString();
        this.CreateTime = in.readString();
        this.ID = in.readString();
        this.Number = in.readString();
        this.State = in.readInt();
        this.ProductType = in.readInt();
        this.TargetWarehouseID = in.readString();
        this.TargetWarehouseName = in.readString();
    }

    /**
     * Entry point the framework uses to rebuild a StockOrder from a Parcel; it must keep the name
     * CREATOR.
     */
    public static final Parcelable.Creator<StockOrder> CREATOR = new Parcelable.Creator<StockOrder>() {
        @Override
        public StockOrder createFromParcel(Parcel source) {
            return new StockOrder(source);
        }

        @Override
        public StockOrder[] newArray(int size) {
            // Gives an array of nulls of the requested size for the framework to fill.
            return new StockOrder[size];
        }
    };
}
