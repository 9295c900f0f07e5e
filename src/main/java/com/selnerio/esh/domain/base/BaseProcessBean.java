package com.selnerio.esh.domain.base;

import java.io.Serializable;

/**
 * 处理进度: one step of a document's progress, who did it, what and when.
 */
public class BaseProcessBean implements Serializable {

    private String OperatorName;
    private String Content;
    private String CreateTime;

    public String getOperatorName() {
        return OperatorName;
    }

    public String getContent() {
        return Content;
    }

    public String getCreateTime() {
        return CreateTime;
    }
}
