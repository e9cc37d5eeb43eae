/*
 * Receives a task's result of type T through one callback method.
 */
package mobile.br.nlcompras.interfaces;

public interface Resultado<T> {
	void onTaskResult(T resultado);
}
