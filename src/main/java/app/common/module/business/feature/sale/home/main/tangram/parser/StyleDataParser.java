/*
 * Parses home-page Tangram data by rewriting cards in place through HomeCellStyleMapper and then
 * handing them to PojoDataParser. Only the group entry points, parseGroup and parseSingleGroup,
 * run the mapper. The group transformers call those same methods, so data parsed through the Rx
 * path is mapped too. Component parsing and its transformers go straight to PojoDataParser, so
 * components parsed on their own are not mapped.
 */
package app.common.module.business.feature.sale.home.main.tangram.parser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tmall.wireless.tangram.core.service.ServiceManager;
import com.tmall.wireless.tangram.dataparser.DataParser;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.dataparser.concrete.PojoDataParser;
import com.tmall.wireless.tangram.op.ParseComponentsOp;
import com.tmall.wireless.tangram.op.ParseGroupsOp;
import com.tmall.wireless.tangram.op.ParseSingleComponentOp;
import com.tmall.wireless.tangram.op.ParseSingleGroupOp;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.List;

import io.reactivex.ObservableTransformer;

import org.json.JSONArray;
import org.json.JSONObject;

import app.home.tangram.style.HomeCellStyleMapper;

/**
 * Tangram data parser of the home page: each card is first rewritten by HomeCellStyleMapper (cell
 * types and styles for the server's card types), then parsed by Tangram's PojoDataParser.
 */
public class StyleDataParser extends DataParser<JSONObject, JSONArray, Card, BaseCell> {
    /**
     * Both fields are created per parser instance and share no state with other instances.
     */
    public final PojoDataParser pojoDataParser = new PojoDataParser();
    public final HomeCellStyleMapper styleMapper = new HomeCellStyleMapper();

    @NonNull
    @Override
    public List<Card> parseGroup(@Nullable JSONArray data, ServiceManager serviceManager) {
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject card = data.optJSONObject(i);
                if (card != null) {
                    // applyCellStyles changes the card object inside data, so the array passed on
                    // below already holds the rewritten cards. Null entries and entries that are
                    // not objects are skipped.
                    styleMapper.applyCellStyles(card);
                }
            }
        }
        // A null array skips the loop and is passed on unchanged, so PojoDataParser decides what
        // an empty result is.
        return pojoDataParser.parseGroup(data, serviceManager);
    }

    @NonNull
    @Override
    public List<BaseCell> parseComponent(@Nullable JSONArray data, ServiceManager serviceManager) {
        // No mapping is done here; components are only mapped as part of a card passed to
        // parseGroup or parseSingleGroup.
        return pojoDataParser.parseComponent(data, serviceManager);
    }

    @NonNull
    @Override
    public List<BaseCell> parseComponent(@Nullable JSONArray data, Card parent, ServiceManager serviceManager) {
        return pojoDataParser.parseComponent(data, parent, serviceManager);
    }

    @NonNull
    @Override
    public Card parseSingleGroup(@Nullable JSONObject data, ServiceManager serviceManager) {
        if (data != null) {
            styleMapper.applyCellStyles(data);
        }
        return pojoDataParser.parseSingleGroup(data, serviceManager);
    }

    @NonNull
    @Override
    public BaseCell parseSingleComponent(@Nullable JSONObject data, Card parent, ServiceManager serviceManager) {
        return pojoDataParser.parseSingleComponent(data, parent, serviceManager);
    }

    @NonNull
    @Override
    public ObservableTransformer<ParseGroupsOp, List<Card>> getGroupTransformer() {
        // Going through parseGroup instead of PojoDataParser's transformer makes asynchronous
        // group parsing apply the style mapping as well.
        return upstream -> upstream.map(op -> parseGroup(op.getArg1(), op.getArg2()));
    }

    @NonNull
    @Override
    public ObservableTransformer<ParseComponentsOp, List<BaseCell>> getComponentTransformer() {
        // Delegated unchanged, like parseComponent, because components need no card rewriting.
        return pojoDataParser.getComponentTransformer();
    }

    @NonNull
    @Override
    public ObservableTransformer<ParseSingleGroupOp, Card> getSingleGroupTransformer() {
        // Going through parseSingleGroup makes asynchronous single-card parsing apply the mapping
        // as well.
        return upstream -> upstream.map(op -> parseSingleGroup(op.getArg1(), op.getArg2()));
    }

    @NonNull
    @Override
    public ObservableTransformer<ParseSingleComponentOp, BaseCell> getSingleComponentTransformer() {
        return pojoDataParser.getSingleComponentTransformer();
    }
}
