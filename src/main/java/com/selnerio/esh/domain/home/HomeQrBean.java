/*
 * Holds the matches of a QR search as ResultValue, a wrapper around a list of QRCodeSearchBean
 * entries, each carrying an ID, an int Type, a name and a description. Only the entries implement
 * Serializable, so one match can be serialized on its own, whereas HomeQrBean and ResultValueBean
 * cannot.
 */
package com.selnerio.esh.domain.home;

import java.io.Serializable;
import java.util.List;

/**
 * 扫码查询的结果：与二维码匹配的工单、客户项目等单据
 */
public class HomeQrBean {

    private int ResultCode;
    private String ErrorMsg;
    private ResultValueBean ResultValue;

    public ResultValueBean getResultValue() {
        return ResultValue;
    }

    public static class ResultValueBean {

        private List<QRCodeSearchBean> QRCodeSearch;

        public List<QRCodeSearchBean> getQRCodeSearch() {
            return QRCodeSearch;
        }

        public static class QRCodeSearchBean implements Serializable {

            private String ID;
            /**
             * 1 工单，3 客户项目
             */
            private int Type;
            private String Name;
            private String Description;

            public String getID() {
                return ID;
            }

            public int getType() {
                return Type;
            }

            public String getName() {
                return Name;
            }

            public String getDescription() {
                return Description;
            }
        }
    }
}
