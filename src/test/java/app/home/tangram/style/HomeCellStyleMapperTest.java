/*
 * Feeds card JSON shaped like the home index list through HomeCellStyleMapper.applyCellStyles,
 * which rewrites each card's items in place into Tangram cell types. Flash-sale, new-user and
 * banner cards each get their own layout. It also checks that HomeViewModel.parseIndexList turns
 * the bean's indexList string into an array of cards, and that a malformed or null list yields an
 * empty array.
 */
package app.home.tangram.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import home.main.HomeViewModel;

import com.ixrotix.panda.market.ui.sale.home.main.entity.HomeBean;

/**
 * The server's home cards as the app maps them onto its Tangram cells, and the index list parse.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCellStyleMapperTest {

    /**
     * One mapper per test instance; JUnit creates a new instance for each test method, so nothing
     * carries over between tests.
     */
    private final HomeCellStyleMapper mapper = new HomeCellStyleMapper();

    @Test
    public void aFlashSaleCardBecomesItsTitleAndAScrollOfItsGoodsEndingWithAMoreFooter() throws Exception {
        JSONObject card = new JSONObject("{\"type\":\"seckill\",\"subject\":\"Flash sale\",\"seconds\":60,"
                + "\"deepLink\":\"link\",\"items\":[{\"goodsId\":1},{\"goodsId\":2}]}");
        // The card is changed in place: its two goods end up inside a container-scroll that
        // follows a title cell.
        mapper.applyCellStyles(card);

        JSONArray items = card.getJSONArray("items");
        assertEquals(2, items.length());
        assertEquals("cell_flash_sale_title", items.getJSONObject(0).getString("type"));
        assertEquals("Flash sale", items.getJSONObject(0).getString("subject"));
        JSONObject scroll = items.getJSONObject(1);
        assertEquals("container-scroll", scroll.getString("type"));
        JSONArray goods = scroll.getJSONArray("items");
        // Two goods plus one appended footer make three; the footer copies the card's type into
        // subject and keeps the card's deepLink.
        assertEquals(3, goods.length());
        assertEquals("cell_flash_sale_goods", goods.getJSONObject(0).getString("type"));
        assertEquals("cell_flash_sale_goods", goods.getJSONObject(1).getString("type"));
        assertEquals("key_cell_footer_goods", goods.getJSONObject(2).getString("type"));
        assertEquals("seckill", goods.getJSONObject(2).getString("subject"));
        assertEquals("link", goods.getJSONObject(2).getString("deepLink"));
    }

    @Test
    public void aNewUserCardBecomesTitleGoodsAndCouponCellsAndWithoutItemsNothing() throws Exception {
        JSONObject card = new JSONObject("{\"type\":\"new_person\",\"currency\":\"£\",\"items\":[{\"deepLink\":\"link\","
                + "\"redPacketSumPrice\":\"8\",\"indexGoodsList\":[{\"goodsId\":1}]}]}");
        // The new_person card's single item holds its goods under indexGoodsList and the coupon
        // fields beside them; the mapper spreads these into a title, a goods group and a coupon
        // cell.
        mapper.applyCellStyles(card);

        JSONArray items = card.getJSONArray("items");
        assertEquals(3, items.length());
        assertEquals("cell_new_user_title", items.getJSONObject(0).getString("type"));
        assertEquals("cell_new_user_goods", items.getJSONObject(1).getString("id"));
        JSONArray goods = items.getJSONObject(1).getJSONArray("items");
        assertEquals("cell_new_user_goods", goods.getJSONObject(0).getString("type"));
        // Index 1 of the goods group is the footer, marked with the card type just as in the flash
        // sale.
        assertEquals("new_person", goods.getJSONObject(1).getString("subject"));
        JSONObject coupon = items.getJSONObject(2);
        assertEquals("cell_new_user_coupon", coupon.getString("type"));
        assertEquals("cell_new_user_coupon", coupon.getString("id"));
        // The coupon takes currency from the card and redPacketSumPrice from the item.
        assertEquals("£", coupon.getString("currency"));
        assertEquals("8", coupon.getString("redPacketSumPrice"));

        // Without items, no title or coupon cell is added either.
        JSONObject empty = new JSONObject("{\"type\":\"new_person\",\"items\":[]}");
        mapper.applyCellStyles(empty);
        assertEquals(0, empty.getJSONArray("items").length());
    }

    @Test
    public void aBannerLoopsAndScrollsOnlyWithTwoOrMorePictures() throws Exception {
        JSONObject one = new JSONObject("{\"type\":\"banner\",\"items\":[{\"pic\":\"a\"}]}");
        mapper.applyCellStyles(one);
        assertEquals("cell_image", one.getJSONArray("items").getJSONObject(0).getString("type"));
        // A single picture leaves the style without autoScroll.
        assertFalse(one.getJSONObject("style").has("autoScroll"));

        JSONObject two = new JSONObject("{\"type\":\"banner\",\"items\":[{\"pic\":\"a\"},{\"pic\":\"b\"}]}");
        mapper.applyCellStyles(two);
        // Two pictures turn on infinite looping and an autoScroll of 4000 in the card's style.
        assertEquals("true", two.getJSONObject("style").getString("infinite"));
        assertEquals("4000", two.getJSONObject("style").getString("autoScroll"));
    }

    @Test
    public void theIndexListGetsTheCurrencyOnEveryCardAndABadListGivesNoCards() throws Exception {
        HomeViewModel model = new HomeViewModel();
        HomeBean bean = new HomeBean();
        // The list arrives as a JSON string; every parsed card gets the bean's currency copied
        // onto it, whatever its type.
        bean.setIndexList("[{\"type\":\"banner\"},{\"type\":\"vajra\"}]");
        bean.setCurrency("£");
        JSONArray cards = model.parseIndexList(bean);
        assertEquals(2, cards.length());
        assertEquals("£", cards.getJSONObject(0).getString("currency"));
        assertEquals("£", cards.getJSONObject(1).getString("currency"));

        // Text that is not JSON and a null list both give an empty array rather than an error.
        bean.setIndexList("not json");
        assertEquals(0, model.parseIndexList(bean).length());
        bean.setIndexList(null);
        assertTrue(model.parseIndexList(bean).length() == 0);
    }
}
