/*
 * Builds BeanRequests for search: hot keywords, the user's frequently bought goods, and keyword
 * search. The last two both return SearchResultBean, which lets one result screen handle either
 * list.
 */
package app.sale.api;

import com.ixrotix.panda.market.ui.other.common.entity.PageRequestParams;
import com.ixrotix.panda.market.ui.sale.search.hot.entity.HotWordResultBean;
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchRequestParams;
import com.ixrotix.panda.market.ui.sale.search.result.entity.SearchResultBean;

import app.http.request.ApiUrlBuilder;
import app.net.request.BeanRequest;

/**
 * 搜索
 */
public final class SearchRequests {
    /**
     * 获取热门关键词
     */
    public static BeanRequest<HotWordResultBean> getHotWords() {
        return new BeanRequest<>(ApiUrlBuilder.buildUrl("/search/hotWords"), HotWordResultBean.class);
    }

    /**
     * 获取购买记录
     */
    public static BeanRequest<SearchResultBean> getUserOftenBuyGoods(PageRequestParams page) {
        BeanRequest<SearchResultBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/search/getUserOftenBuyGoods"),
                SearchResultBean.class);
        request.withField("page", page);
        return request;
    }

    /**
     * 搜索
     */
    public static BeanRequest<SearchResultBean> search(SearchRequestParams params) {
        // The search criteria go in as the body. The flag then records the page number, letting a
        // handler tell, for example, a first page from a later one.
        BeanRequest<SearchResultBean> request = new BeanRequest<>(ApiUrlBuilder.buildUrl("/search/search"),
                SearchResultBean.class);
        request.withBody(params);
        // params.getPage() must be non-null. The flag holds the current page value read when the
        // request is built.
        request.withFlag(params.getPage().getCurrent());
        return request;
    }
}
