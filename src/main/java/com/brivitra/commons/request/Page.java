package com.brivitra.commons.request;

import lombok.Data;

/** 分页: pageNo from 1; the SQL reads startIndex in its LIMIT. */
@Data
public class Page {

    private int pageNo = 1;

    private int pageSize = 10;

    private int totalCount;

    public int getStartIndex() {
        return (pageNo - 1) * pageSize;
    }
}
