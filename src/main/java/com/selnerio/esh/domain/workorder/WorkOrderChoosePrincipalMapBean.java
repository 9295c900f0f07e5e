/*
 * Holds a response whose payload pairs one CustomerBean record with a list of StaffInfo entries,
 * wrapped with an error message and an integer result code. CustomerBean and
 * DispatchPersonListBean carry the same person fields: counts, last latitude and longitude, online
 * and working flags, and distance. CustomerBean types ids, image, times and status text as Object
 * where DispatchPersonListBean uses String, and the reverse holds for Contact and Address. Only
 * DispatchPersonListBean keeps WorkOrderDesc as a list of key/value entries. No method computes
 * anything: each setter stores its argument and each getter returns it.
 */
package com.selnerio.esh.domain.workorder;

import com.selnerio.esh.domain.common.StaffInfo;

import java.util.List;

/**
 * 选择负责人地图
 */
public class WorkOrderChoosePrincipalMapBean {

    private String ErrorMsg;
    /**
     * An int that reads 0 when never set, so an absent code and a returned 0 cannot be told apart
     * here.
     */
    private int ResultCode;
    /**
     * Null until setResultValue is called; callers must check getResultValue() before reading the
     * customer or the list.
     */
    private ResultValueBean ResultValue;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public int getResultCode() {
        return ResultCode;
    }

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultCode(int ResultCode) {
        this.ResultCode = ResultCode;
    }

    public void setResultValue(ResultValueBean ResultValue) {
        this.ResultValue = ResultValue;
    }

    /**
     * Payload holding one customer record and a list of people; both references stay null until
     * their setters run.
     */
    public static class ResultValueBean {

        private CustomerBean Customer;
        /**
         * Elements are StaffInfo, so entries are read through StaffInfo's own accessors, not
         * through DispatchPersonListBean below, which is a separate type with its own field set.
         */
        private List<StaffInfo> DispatchPersonList;

        public CustomerBean getCustomer() {
            return Customer;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * what this payload holds.
         */
        public List<StaffInfo> getDispatchPersonList() {
            return DispatchPersonList;
        }

        public void setCustomer(CustomerBean Customer) {
            this.Customer = Customer;
        }

        public void setDispatchPersonList(List<StaffInfo> DispatchPersonList) {
            this.DispatchPersonList = DispatchPersonList;
        }

        /**
         * Single person record in which several fields are typed Object; nothing limits what their
         * setters accept, so check a value's runtime type before casting it.
         */
        public static class CustomerBean {
            /**
             * Typed Object, unlike the String field of the same name in DispatchPersonListBean.
             */
            private Object SkillTagIDs;
            private Object SkillTagsName;
            /**
             * WorkOrderCount and AllWorkOrderCount are independent ints that both default to 0; no
             * setter checks one against the other.
             */
            private int WorkOrderCount;
            private int AllWorkOrderCount;
            private Object WorkOrderDesc;
            private Object StaffID;
            private Object HeadImg;
            private String Name;
            private String Contact;
            private String Telephone;
            private String Address;
            /**
             * LastLat and LastLng default to 0.0, so a record whose position was never set reads
             * as 0.0, 0.0, the same as a real coordinate of zero.
             */
            private double LastLat;
            private double LastLng;
            /**
             * LastLocTime and LastLocTimeTxt are set separately; storing one never fills the
             * other.
             */
            private Object LastLocTime;
            private Object LastLocTimeTxt;
            /**
             * The boolean and IsOnlineTxt below are independent fields, so setIsOnline(true)
             * leaves IsOnlineTxt as it was, null if never set.
             */
            private boolean IsOnline;
            private Object IsOnlineTxt;
            /**
             * Same pattern as IsOnline: the flag defaults to false, and IsWorkingTxt is stored
             * separately.
             */
            private boolean IsWorking;
            private Object IsWorkingTxt;
            /**
             * Distance, IsDistance and DistanceTxt are three separate fields; setDistance(2.5)
             * leaves IsDistance false and DistanceTxt null unless those setters are called too,
             * since nothing formats Distance into text.
             */
            private double Distance;
            private boolean IsDistance;
            private Object DistanceTxt;
            /**
             * With getID and setID, JavaBeans naming keeps the property as ID, because a name
             * whose first two letters are capitals is not lower-cased.
             */
            private String ID;

            public Object getSkillTagIDs() {
                return SkillTagIDs;
            }

            public Object getSkillTagsName() {
                return SkillTagsName;
            }

            public int getWorkOrderCount() {
                return WorkOrderCount;
            }

            public int getAllWorkOrderCount() {
                return AllWorkOrderCount;
            }

            public Object getWorkOrderDesc() {
                return WorkOrderDesc;
            }

            public Object getStaffID() {
                return StaffID;
            }

            public Object getHeadImg() {
                return HeadImg;
            }

            public String getName() {
                return Name;
            }

            public String getContact() {
                return Contact;
            }

            public String getTelephone() {
                return Telephone;
            }

            public String getAddress() {
                return Address;
            }

            public double getLastLat() {
                return LastLat;
            }

            public double getLastLng() {
                return LastLng;
            }

            public Object getLastLocTime() {
                return LastLocTime;
            }

            public Object getLastLocTimeTxt() {
                return LastLocTimeTxt;
            }

            /**
             * Named isIsOnline so that, under JavaBeans naming, it and setIsOnline both resolve to
             * the property isOnline; renaming only one of them splits the pair.
             */
            public boolean isIsOnline() {
                return IsOnline;
            }

            public Object getIsOnlineTxt() {
                return IsOnlineTxt;
            }

            public boolean isIsWorking() {
                return IsWorking;
            }

            public Object getIsWorkingTxt() {
                return IsWorkingTxt;
            }

            public double getDistance() {
                return Distance;
            }

            /**
             * Same is-prefix pairing as isIsOnline, giving the property isDistance together with
             * setIsDistance.
             */
            public boolean isIsDistance() {
                return IsDistance;
            }

            public Object getDistanceTxt() {
                return DistanceTxt;
            }

            public String getID() {
                return ID;
            }

            public void setSkillTagIDs(Object SkillTagIDs) {
                this.SkillTagIDs = SkillTagIDs;
            }

            public void setSkillTagsName(Object SkillTagsName) {
                this.SkillTagsName = SkillTagsName;
            }

            public void setWorkOrderCount(int WorkOrderCount) {
                this.WorkOrderCount = WorkOrderCount;
            }

            public void setAllWorkOrderCount(int AllWorkOrderCount) {
                this.AllWorkOrderCount = AllWorkOrderCount;
            }

            public void setWorkOrderDesc(Object WorkOrderDesc) {
                this.WorkOrderDesc = WorkOrderDesc;
            }

            public void setStaffID(Object StaffID) {
                this.StaffID = StaffID;
            }

            public void setHeadImg(Object HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setContact(String Contact) {
                this.Contact = Contact;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public void setLastLat(double LastLat) {
                this.LastLat = LastLat;
            }

            public void setLastLng(double LastLng) {
                this.LastLng = LastLng;
            }

            public void setLastLocTime(Object LastLocTime) {
                this.LastLocTime = LastLocTime;
            }

            public void setLastLocTimeTxt(Object LastLocTimeTxt) {
                this.LastLocTimeTxt = LastLocTimeTxt;
            }

            public void setIsOnline(boolean IsOnline) {
                this.IsOnline = IsOnline;
            }

            public void setIsOnlineTxt(Object IsOnlineTxt) {
                this.IsOnlineTxt = IsOnlineTxt;
            }

            public void setIsWorking(boolean IsWorking) {
                this.IsWorking = IsWorking;
            }

            public void setIsWorkingTxt(Object IsWorkingTxt) {
                this.IsWorkingTxt = IsWorkingTxt;
            }

            public void setDistance(double Distance) {
                this.Distance = Distance;
            }

            public void setIsDistance(boolean IsDistance) {
                this.IsDistance = IsDistance;
            }

            public void setDistanceTxt(Object DistanceTxt) {
                this.DistanceTxt = DistanceTxt;
            }

            public void setID(String ID) {
                this.ID = ID;
            }
        }

        /**
         * Person record shaped like CustomerBean, but with String-typed ids, image, times and
         * status text, Object-typed Contact and Address, and WorkOrderDesc held as a list of
         * key/value entries.
         */
        public static class DispatchPersonListBean {

            private String SkillTagIDs;
            private String SkillTagsName;
            private int WorkOrderCount;
            private int AllWorkOrderCount;
            private String StaffID;
            private String HeadImg;
            private String Name;
            /**
             * Contact and Address are Object here while Telephone is a String, so only Telephone
             * can be used as text without a type check.
             */
            private Object Contact;
            private String Telephone;
            private Object Address;
            /**
             * Defaults of 0.0 apply here as in CustomerBean, so an unset position reads as 0.0,
             * 0.0.
             */
            private double LastLat;
            private double LastLng;
            private String LastLocTime;
            private String LastLocTimeTxt;
            private boolean IsOnline;
            private String IsOnlineTxt;
            private boolean IsWorking;
            private String IsWorkingTxt;
            /**
             * Distance, IsDistance and DistanceTxt are again stored independently; setting one
             * never updates the others.
             */
            private double Distance;
            private boolean IsDistance;
            private String DistanceTxt;
            private String ID;
            /**
             * Null until set; when set, entries keep the order of the list passed in.
             */
            private List<WorkOrderDescBean> WorkOrderDesc;

            public String getSkillTagIDs() {
                return SkillTagIDs;
            }

            public String getSkillTagsName() {
                return SkillTagsName;
            }

            public int getWorkOrderCount() {
                return WorkOrderCount;
            }

            public int getAllWorkOrderCount() {
                return AllWorkOrderCount;
            }

            public String getStaffID() {
                return StaffID;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public String getName() {
                return Name;
            }

            public Object getContact() {
                return Contact;
            }

            public String getTelephone() {
                return Telephone;
            }

            public Object getAddress() {
                return Address;
            }

            public double getLastLat() {
                return LastLat;
            }

            public double getLastLng() {
                return LastLng;
            }

            public String getLastLocTime() {
                return LastLocTime;
            }

            public String getLastLocTimeTxt() {
                return LastLocTimeTxt;
            }

            public boolean isIsOnline() {
                return IsOnline;
            }

            public String getIsOnlineTxt() {
                return IsOnlineTxt;
            }

            public boolean isIsWorking() {
                return IsWorking;
            }

            public String getIsWorkingTxt() {
                return IsWorkingTxt;
            }

            public double getDistance() {
                return Distance;
            }

            public boolean isIsDistance() {
                return IsDistance;
            }

            public String getDistanceTxt() {
                return DistanceTxt;
            }

            public String getID() {
                return ID;
            }

            /**
             * Returns the stored list reference, so changes made through it alter this record.
             */
            public List<WorkOrderDescBean> getWorkOrderDesc() {
                return WorkOrderDesc;
            }

            public void setSkillTagIDs(String SkillTagIDs) {
                this.SkillTagIDs = SkillTagIDs;
            }

            public void setSkillTagsName(String SkillTagsName) {
                this.SkillTagsName = SkillTagsName;
            }

            public void setWorkOrderCount(int WorkOrderCount) {
                this.WorkOrderCount = WorkOrderCount;
            }

            public void setAllWorkOrderCount(int AllWorkOrderCount) {
                this.AllWorkOrderCount = AllWorkOrderCount;
            }

            public void setStaffID(String StaffID) {
                this.StaffID = StaffID;
            }

            public void setHeadImg(String HeadImg) {
                this.HeadImg = HeadImg;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public void setContact(Object Contact) {
                this.Contact = Contact;
            }

            public void setTelephone(String Telephone) {
                this.Telephone = Telephone;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public void setLastLat(double LastLat) {
                this.LastLat = LastLat;
            }

            public void setLastLng(double LastLng) {
                this.LastLng = LastLng;
            }

            public void setLastLocTime(String LastLocTime) {
                this.LastLocTime = LastLocTime;
            }

            public void setLastLocTimeTxt(String LastLocTimeTxt) {
                this.LastLocTimeTxt = LastLocTimeTxt;
            }

            public void setIsOnline(boolean IsOnline) {
                this.IsOnline = IsOnline;
            }

            public void setIsOnlineTxt(String IsOnlineTxt) {
                this.IsOnlineTxt = IsOnlineTxt;
            }

            public void setIsWorking(boolean IsWorking) {
                this.IsWorking = IsWorking;
            }

            public void setIsWorkingTxt(String IsWorkingTxt) {
                this.IsWorkingTxt = IsWorkingTxt;
            }

            public void setDistance(double Distance) {
                this.Distance = Distance;
            }

            public void setIsDistance(boolean IsDistance) {
                this.IsDistance = IsDistance;
            }

            public void setDistanceTxt(String DistanceTxt) {
                this.DistanceTxt = DistanceTxt;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setWorkOrderDesc(List<WorkOrderDescBean> WorkOrderDesc) {
                this.WorkOrderDesc = WorkOrderDesc;
            }

            /**
             * Key and Value are plain strings. Nothing enforces unique keys across a WorkOrderDesc
             * list, so two entries with the same Key both stay, and any lookup by key must choose
             * between them.
             */
            public static class WorkOrderDescBean {

                private String Key;
                private String Value;

                public String getKey() {
                    return Key;
                }

                public String getValue() {
                    return Value;
                }

                public void setKey(String Key) {
                    this.Key = Key;
                }

                public void setValue(String Value) {
                    this.Value = Value;
                }
            }
        }
    }
}
