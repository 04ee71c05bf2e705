package app.search.exposure

import android.widget.ImageView
import android.widget.TextView

/**
 * Marks which sort tab of the search result is in use: titleText for tab 1, subtitleText for the
 * price tabs 2 and 3 (image selected for 3), footerText for tab 6.
 */
class ExposureTracker {

    fun track(tab: Int, titleText: TextView, footerText: TextView, subtitleText: TextView, image: ImageView) {
        titleText.isSelected = tab == 1
        subtitleText.isSelected = tab == 2 || tab == 3
        image.isSelected = tab == 3
        footerText.isSelected = tab == 6
    }
}
