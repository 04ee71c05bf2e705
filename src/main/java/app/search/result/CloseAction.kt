/*
 * Error action that only hides the view's progress indicator.
 */
package app.search.result

import app.http.callback.ErrorAction
import app.ui.base.BaseView

object CloseAction : ErrorAction {

    override fun handle(view: BaseView<*>) {
        view.progressDelegate.hide()
    }

}
