/*
 * Loads the country list from a bundled JSON asset on an IO thread and publishes it through
 * LiveData. It also offers the steps that turn such a list into a grouped display list.
 * sortCountries gives each row a first letter, sorts with CountryComparator, then inserts a title
 * row wherever the letter changes. The resulting mix of title and country rows is the shape
 * CountryAdapter renders.
 */
package app.login.country;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSON;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;

import androidx.lifecycle.MutableLiveData;

import app.util2.PinyinUtils;
import app.util.ListUtils;
import app.util.StreamUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CountryRepository {
    public MutableLiveData<List<CountryModel>> countries = new MutableLiveData<>();

    @SuppressLint("CheckResult")
    public CountryRepository() {
        // The asset is read and parsed off the main thread, which is why postValue is used rather
        // than setValue; a read failure publishes an empty list instead of an error.
        Observable.just("area_code.json").map(this::loadCountries).subscribeOn(Schedulers.io()).subscribe(list -> countries.postValue(list));
    }

    public final void addTitleRow(List<CountryModel> groupCountries, String firstLetter) {
        // Only the letter and the title flag are set on a header row.
        CountryModel countryModel = new CountryModel();
        countryModel.setFirstLetter(firstLetter);
        countryModel.setTitleRow(true);
        groupCountries.add(countryModel);
    }

    /**
     * Pinned rows sort first and rows with no letter sort last. Otherwise it is a plain
     * case-sensitive letter comparison.
     */
    public static int compareByLetter(CountryModel cm1, CountryModel cm2) {
        if (cm1.isTop() || cm2.isTop()) {
            // Two pinned rows compare equal, so Collections.sort, being stable, keeps their order
            // from the JSON.
            return cm1.isTop() == cm2.isTop() ? 0 : (cm1.isTop() ? -1 : 1);
        }
        boolean empty1 = TextUtils.isEmpty(cm1.getFirstLetter());
        boolean empty2 = TextUtils.isEmpty(cm2.getFirstLetter());
        if (empty1 || empty2) {
            return empty1 == empty2 ? 0 : (empty1 ? 1 : -1);
        }
        return cm1.getFirstLetter().compareTo(cm2.getFirstLetter());
    }

    public final List<CountryModel> groupByLetter(List<CountryModel> sorted) {
        // The capacity leaves room for every row, up to 26 letter headers and the leading header.
        List<CountryModel> groupCountries = new ArrayList<>(sorted.size() + 26 + 1);
        // The list must not be empty, because the first row's letter seeds the opening header.
        CountryModel first = sorted.get(0);
        addTitleRow(groupCountries, first.getFirstLetter());
        String previousLetter = first.getFirstLetter();
        for (int i2 = 0; i2 < sorted.size(); i2++) {
            CountryModel countryModel = sorted.get(i2);
            // Pinned rows only update the tracked letter and get no header of their own; after
            // sorting they sit first, under the opening header.
            if (countryModel.isTop()) {
                previousLetter = countryModel.getFirstLetter();
                groupCountries.add(countryModel);
            } else {
                // The comparison ignores case, so rows whose letters differ only in case share one
                // header.
                if (!previousLetter.equalsIgnoreCase(countryModel.getFirstLetter())) {
                    previousLetter = countryModel.getFirstLetter();
                    addTitleRow(groupCountries, countryModel.getFirstLetter());
                }
                groupCountries.add(countryModel);
            }
        }
        return groupCountries;
    }

    public final List<CountryModel> loadCountries(String fileName) {
        // Stays an empty list when the asset cannot be read or parses to nothing.
        List<CountryModel> countryModels = new ArrayList<>(10);
        try {
            InputStream inputValue = BaseApplication.getInstance().getAssets().open(fileName);
            String str = StreamUtils.readStreamToString(inputValue);
            List<CountryModel> array = JSON.parseArray(str, CountryModel.class);
            if (ListUtils.isNotEmpty(array)) {
                countryModels = array;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return countryModels;
    }

    public final void assignFirstLetters(List<CountryModel> loadCountries) {
        // Pinned countries go under "#", the rest under the first letter of their English name
        loadCountries.stream().forEach(countryModel ->
                countryModel.setFirstLetter(countryModel.isTop() ? "#" : PinyinUtils.getFirstLetter(countryModel.getEnglishName())));
    }

    public LiveData<List<CountryModel>> getCountries() {
        return this.countries;
    }

    public List<CountryModel> sortCountries(List<CountryModel> loadCountries) {
        // Order matters: letters must be set before sorting because the comparator reads them, and
        // grouping needs the sorted order so each letter gets one header.
        assignFirstLetters(loadCountries);
        Collections.sort(loadCountries, CountryComparator.INSTANCE);
        return groupByLetter(loadCountries);
    }
}
