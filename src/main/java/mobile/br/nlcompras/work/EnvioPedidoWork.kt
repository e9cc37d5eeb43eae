package mobile.br.nlcompras.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import mobile.br.nlcompras.dao.PedidoDao
import mobile.br.nlcompras.dao.PedidoItemDao
import mobile.br.nlcompras.model.Parametro
import mobile.br.nlcompras.util.InternetUtil

class EnvioPedidoWork(context: Context, params: WorkerParameters) : CoroutineWorker(
    context,
    params
) {
    companion object {
        const val ID_PEDIDO = "idPedido"
    }

    override suspend fun doWork(): Result {
        var enviado = false
        try {
            // Without the idPedido key, the id is 0.
            val id = inputData.getLong(ID_PEDIDO, 0)

            val pDao = PedidoDao(applicationContext)
            // An order that is no longer stored (already sent from the main screen) leaves nothing
            // to send.
            val pedido = pDao.getPedido(id) ?: return Result.success()


            val dados = Gson().toJson(pedido.pedidoEnvio)

            val parametros = arrayListOf(
                Parametro("pedido", dados)
            )
            val iu = InternetUtil(applicationContext)
            if (iu.enviarPedido(parametros)) {
                enviado = true
                // The order and its items are deleted locally only after the server accepts the
                // order.
                pDao.apagar(pedido)

                val pedidoItemDao = PedidoItemDao(applicationContext)
                pedidoItemDao.apagarItensPedido(pedido.id)

                return Result.success()
            } else {
                return Result.retry()
            }
        } catch (e: Throwable) {
            // Any failure before the server accepts the order makes WorkManager run this work
            // again; a failed local delete after a successful send fails the work, so this work
            // does not send the order again.
            return if (enviado) Result.failure() else Result.retry()
        }
    }
}
