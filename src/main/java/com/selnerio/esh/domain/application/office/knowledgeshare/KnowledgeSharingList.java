/*
 * Reply of the knowledge search for a work order: the articles, each with its title and the address
 * of its page.
 */
package com.selnerio.esh.domain.application.office.knowledgeshare;

import java.util.List;

public class KnowledgeSharingList {
    private List<KnowledgeInfo> ResultValue;

    public List<KnowledgeInfo> getResultValue() {
        return ResultValue;
    }

    public static class KnowledgeInfo {
        private String Title;
        private String Url;

        public String getTitle() {
            return Title;
        }

        public String getUrl() {
            return Url;
        }
    }
}
