/*
 * Adapts a Kotlin lambda to a LiveData Observer.
 */
package app.sale.category

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(result: T) { function(result) }
}
