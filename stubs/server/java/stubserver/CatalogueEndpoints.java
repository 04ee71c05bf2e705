/*
 * Backend stand-in (replaces the app's real server, which can't be had here): the catalogue's
 * endpoints, i.e. the category tree, the goods of a first-level category grouped by their second
 * category, hot search words, the goods a user buys often, and keyword search with sorting and
 * paging. Answers are worked out from the request, the Catalogue and the State.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class CatalogueEndpoints {

    /** Hot words answered at most. */
    static final int HOT_WORDS = 10;
    /** Page size when the request names none. */
    static final int PAGE_SIZE = 20;

    static void register(Map<String, StubServer.Handler> routes) {
        routes.put("/goods/getCategory", CatalogueEndpoints::getCategory);
        routes.put("/goods/getGoodsByFirstCategory", CatalogueEndpoints::getGoodsByFirstCategory);
        routes.put("/search/hotWords", CatalogueEndpoints::hotWords);
        routes.put("/search/getUserOftenBuyGoods", CatalogueEndpoints::getUserOftenBuyGoods);
        routes.put("/search/search", CatalogueEndpoints::search);
    }

    /** CategoryBean: the first-level categories, each with its second-level ones. */
    static Object getCategory(Call call) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject category : call.catalogue.list("categories")) {
            List<JSONObject> children = new ArrayList<>();
            for (JSONObject second : secondCategories(call, category.getLongValue("categoryId"))) {
                children.add(new JSONObject(true).fluentPut("categoryId", second.getLongValue("categoryId"))
                        .fluentPut("categoryName", second.getString("categoryName"))
                        .fluentPut("groupsPic", call.picUrl(category.getString("pic"))));
            }
            JSONObject bean = new JSONObject(true);
            bean.put("categoryId", category.getLongValue("categoryId"));
            bean.put("categoryName", category.getString("categoryName"));
            bean.put("groupsPic", call.picUrl(category.getString("pic")));
            bean.put("childCategory", children);
            list.add(bean);
        }
        return new JSONObject().fluentPut("categoryList", list);
    }

    /**
     * FirstCategoryBean for {categoryId}: one group per second category of it that has goods,
     * in catalogue order. An unknown category has no groups.
     */
    static Object getGoodsByFirstCategory(Call call) {
        if (call.body.getLong("categoryId") == null) {
            throw new StubServer.ApiError(400, "categoryId is required");
        }
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject second : secondCategories(call, call.body.getLongValue("categoryId"))) {
            List<JSONObject> goodsList = new ArrayList<>();
            for (Object goodsId : second.getJSONArray("goodsIds")) {
                JSONObject goods = goodsById(call, ((Number) goodsId).longValue());
                if (goods != null) {
                    goodsList.add(goodsBean(call, goods));
                }
            }
            if (!goodsList.isEmpty()) {
                groups.add(new JSONObject(true).fluentPut("secondCategoryId", second.getLongValue("categoryId"))
                        .fluentPut("secondCategoryName", second.getString("categoryName"))
                        .fluentPut("goodsList", goodsList));
            }
        }
        return new JSONObject().fluentPut("categoryList", groups);
    }

    /**
     * HotWordResultBean: the keywords searched most on this server (ties: the earlier searched
     * first), then the catalogue's own hot words, without repeats, at most HOT_WORDS.
     */
    static Object hotWords(Call call) {
        Set<String> words = new LinkedHashSet<>();
        List<Map.Entry<String, Integer>> searched;
        synchronized (call.state.searchCounts) {
            searched = new ArrayList<>(call.state.searchCounts.entrySet());
        }
        searched.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        searched.forEach(e -> words.add(e.getKey()));
        call.catalogue.root.getJSONArray("hotWords").forEach(w -> words.add(String.valueOf(w)));
        return new JSONObject().fluentPut("hotWords", words.stream().limit(HOT_WORDS).toList());
    }

    /**
     * SearchResultBean of the caller's often-bought goods, paged: the goods in its cart first (in
     * the order added), then the other goods in stock. Needs a logged-in caller.
     */
    static Object getUserOftenBuyGoods(Call call) {
        State.Session session = call.session();
        List<JSONObject> goods = new ArrayList<>();
        for (Long skuId : session.cart.keySet()) {
            JSONObject g = call.catalogue.goodsBySku(skuId);
            if (g != null) {
                goods.add(g);
            }
        }
        for (JSONObject g : call.catalogue.list("goods")) {
            if (g.getIntValue("stock") > 0 && goods.stream().noneMatch(o -> o.getLongValue("goodsId") == g.getLongValue("goodsId"))) {
                goods.add(g);
            }
        }
        return page(call, goods, call.body.getJSONObject("page"));
    }

    /**
     * SearchResultBean for {keyword, sortType, page}: the goods whose name holds every word of the
     * keyword (any case). sortType 2 price low to high, 3 high to low, 6 newest (highest goodsId)
     * first, else catalogue order; sold-out goods last in each. The keyword is counted for hot words.
     */
    static Object search(Call call) {
        String keyword = call.body.getString("keyword");
        if (keyword == null || keyword.isBlank()) {
            throw new StubServer.ApiError(400, "keyword is required");
        }
        String[] terms = keyword.trim().toLowerCase(Locale.ROOT).split("\\s+");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject g : call.catalogue.list("goods")) {
            String name = g.getString("goodsName").toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String term : terms) {
                all &= name.contains(term);
            }
            if (all) {
                found.add(g);
            }
        }
        Comparator<JSONObject> order = switch (call.body.getIntValue("sortType")) {
            case 2 -> Comparator.comparing(g -> g.getBigDecimal("price"));
            case 3 -> Comparator.<JSONObject, BigDecimal>comparing(g -> g.getBigDecimal("price")).reversed();
            case 6 -> Comparator.<JSONObject>comparingLong(g -> g.getLongValue("goodsId")).reversed();
            default -> (a, b) -> 0;
        };
        found.sort(Comparator.<JSONObject>comparingInt(g -> g.getIntValue("stock") > 0 ? 0 : 1).thenComparing(order));
        JSONObject page = call.body.getJSONObject("page");
        if (page == null || page.getIntValue("current") <= 1) {
            call.state.searchCounts.merge(keyword.trim(), 1, Integer::sum);
        }
        return page(call, found, page);
    }

    /** One page {current, size, total, records} of goods; page {current, size} counts from 1. */
    static JSONObject page(Call call, List<JSONObject> goods, JSONObject page) {
        int current = page == null ? 1 : Math.max(1, page.getIntValue("current"));
        int size = page == null || page.getIntValue("size") <= 0 ? PAGE_SIZE : page.getIntValue("size");
        List<JSONObject> records = new ArrayList<>();
        for (int i = (current - 1) * size; i < Math.min(goods.size(), current * size); i++) {
            records.add(goodsBean(call, goods.get(i)));
        }
        JSONObject answer = new JSONObject(true);
        answer.put("current", current);
        answer.put("size", size);
        answer.put("total", goods.size());
        answer.put("records", records);
        return answer;
    }

    /** GoodsBean of a catalogue goods: status 1 on sale, 0 sold out; prices with two decimals. */
    static JSONObject goodsBean(Call call, JSONObject goods) {
        JSONObject second = secondCategoryOf(call, goods.getLongValue("goodsId"));
        JSONObject bean = new JSONObject(true);
        bean.put("goodsId", goods.getLongValue("goodsId"));
        bean.put("goodsSkuId", goods.getLongValue("goodsSkuId"));
        bean.put("haveSku", false);
        bean.put("goodsName", goods.getString("goodsName"));
        bean.put("goodsTitle", goods.getString("goodsName"));
        bean.put("goodsPic", call.picUrl(goods.getString("pic")));
        bean.put("price", goods.getBigDecimal("price").setScale(2, RoundingMode.HALF_UP).toPlainString());
        bean.put("originalPrice", goods.getBigDecimal("originalPrice").setScale(2, RoundingMode.HALF_UP).toPlainString());
        bean.put("status", goods.getIntValue("stock") > 0 ? 1 : 0);
        bean.put("arrivalNotice", goods.getIntValue("stock") > 0 ? 0 : 1);
        if (second != null) {
            bean.put("secondaryCategoryId", second.getLongValue("categoryId"));
            bean.put("secondaryCategory", second.getString("categoryName"));
        }
        return bean;
    }

    static List<JSONObject> secondCategories(Call call, long parentId) {
        return call.catalogue.list("secondCategories").stream().filter(s -> s.getLongValue("parentId") == parentId).toList();
    }

    static JSONObject secondCategoryOf(Call call, long goodsId) {
        return call.catalogue.list("secondCategories").stream()
                .filter(s -> s.getJSONArray("goodsIds").stream().anyMatch(id -> ((Number) id).longValue() == goodsId))
                .findFirst().orElse(null);
    }

    static JSONObject goodsById(Call call, long goodsId) {
        return call.catalogue.list("goods").stream().filter(g -> g.getLongValue("goodsId") == goodsId).findFirst().orElse(null);
    }
}
