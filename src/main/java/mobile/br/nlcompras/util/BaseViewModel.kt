package mobile.br.nlcompras.util

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * View model whose loading state and error messages a BaseActivity shows through observe.
 */
open class BaseViewModel(app: Application) : AndroidViewModel(app) {

    protected val carregando = MutableLiveData<Boolean>()
    protected val mensagemErro = SingleLiveEvent<String>()

    fun observe(owner: LifecycleOwner, show: () -> Unit, hide: () -> Unit, erro: (String) -> Unit) {
        carregando.observe(owner) { if (it) show() else hide() }
        mensagemErro.observe(owner) { erro(it) }
    }
}
