/*
 * Stand-in for Baidu search's SearchResult (com.baidu.mapapi.search.core), not the real library, which no registry serves.
 * Whether a search found something.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
