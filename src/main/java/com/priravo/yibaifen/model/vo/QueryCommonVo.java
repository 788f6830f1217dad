package com.priravo.yibaifen.model.vo;

/**
 * A paged query: the page (from 1), the page size and the filter object.
 */
public class QueryCommonVo<T> {
	private Integer page;
	private Integer pageSize;
	private T params;

	public Integer getPage() {
		return page;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setParams(T params) {
		this.params = params;
	}
}
