/*
 * Two list requests, refresh and load-more, each given string query parameters.
 */
package com.callenix.baselibrary.base;

import java.util.Map;

public interface IListBasePresenter {
    void refreshList(Map<String, String> params);

    void loadMoreList(Map<String, String> params);
}
