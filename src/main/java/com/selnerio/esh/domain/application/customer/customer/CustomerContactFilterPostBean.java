package com.selnerio.esh.domain.application.customer.customer;

import com.selnerio.esh.base.BaseResponse;
import java.util.ArrayList;
import java.util.List;

/**
 * TODO
 */
public class CustomerContactFilterPostBean {

    private String Area;
    private List<String> Customerlist;
    private String Enddate;
    private String Startdate;

    public String getArea() {
        return Area;
    }

    public List<String> getCustomerlist() {
        return Customerlist;
    }

    public String getEnddate() {
        return Enddate;
    }

    public String getStartdate() {
        return Startdate;
    }
}
