/*
 * Stateless singleton comparator that hands every comparison to CountryRepository.compareByLetter,
 * so sorting with it puts pinned rows first and rows lacking a letter last.
 */
package app.login.country;

import com.ixrotix.panda.market.ui.account.login.country.entity.CountryModel;

import java.util.Comparator;

public final class CountryComparator implements Comparator<CountryModel> {
    public static final CountryComparator INSTANCE = new CountryComparator();

    private CountryComparator() {
    }

    @Override
    public final int compare(CountryModel countryModel, CountryModel countryModel2) {
        return CountryRepository.compareByLetter(countryModel, countryModel2);
    }
}
