/*
 * Checks in the background whether an app update is available and, if a package file comes back,
 * asks the user to install it. doInBackground asks InternetUtil for the file and stores the text
 * of any exception in erro. onPreExecute and onPostExecute lock and unlock the SincActivity's
 * controls and loading animation around that work. On Lollipop or later the file is streamed into
 * a PackageInstaller session whose result goes to MainActivity, while older versions pass a
 * FileProvider URI to the system installer. When no file comes back, the optional Resultado
 * callback is told whether an error was recorded.
 */
package mobile.br.nlcompras.sincronizacao;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInstaller;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mobile.br.nlcompras.R;
import mobile.br.nlcompras.interfaces.Resultado;
import mobile.br.nlcompras.ui.MainActivity;
import mobile.br.nlcompras.util.InternetUtil;

public class ValidarVersaoAplicativo extends AsyncTask<Void, String, File> {
    private SincActivity activity;
    /**
     * Holds the text of any exception caught in doInBackground and stays empty otherwise, which is
     * how onPostExecute tells a failed check from a check that found no update, since both return
     * null.
     */
    private String erro = "";
    /**
     * Null when built with the one-argument constructor, so onPostExecute checks it before
     * calling.
     */
    private Resultado onResultado;
    /**
     * Kept as a field so onPostExecute can stop the same animation that onPreExecute started.
     */
    AnimationDrawable animation;

    public ValidarVersaoAplicativo(SincActivity activity) {
        this.activity = activity;
        this.onResultado = null;
    }

    public ValidarVersaoAplicativo(SincActivity activity, Resultado onResultado) {
        this.activity = activity;
        this.onResultado = onResultado;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.llContent.setEnabled(false);
        activity.pbLoading.setVisibility(View.INVISIBLE);
        activity.llLoading.setVisibility(View.VISIBLE);
        // The cast requires imgLoading's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        animation = (AnimationDrawable) activity.imgLoading.getBackground();
        animation.start();
        activity.tvLoading.setText("Verificando atualizações...");
        activity.setComponentsEnabled(false);
    }

    @Override
    protected void onPostExecute(final File arquivo) {
        super.onPostExecute(arquivo);
        animation.stop();
        activity.llContent.setEnabled(true);
        activity.llLoading.setVisibility(View.GONE);
        activity.setComponentsEnabled(true);

        // A non-null file means an update was found, and on this path only the dialog is shown and
        // the callback is not invoked.
        if (arquivo != null) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.atencao)
                    .setMessage(R.string.msg_atualizacao_necessaria)
                    .setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                PackageInstaller.Session session = null;
                                try {
                                    PackageInstaller packageInstaller = activity.getPackageManager().getPackageInstaller();
                                    PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);

                                    int sessionId = packageInstaller.createSession(params);
                                    // The id from createSession is needed to open the session that
                                    // receives the package bytes.
                                    session = packageInstaller.openSession(sessionId);


                                    // The bytes must be written before commit, because commit
                                    // seals the session.
                                    addApkToInstallSession(arquivo, session);

                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.setAction(MainActivity.PACKAGE_INSTALLED_ACTION);

                                    // The installer reports its outcome by starting MainActivity
                                    // with PACKAGE_INSTALLED_ACTION through this PendingIntent.
                                    PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0);
                                    IntentSender statusReceiver = pendingIntent.getIntentSender();
                                    session.commit(statusReceiver);
                                    session.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toast.makeText(activity, "Install failed! " + e, Toast.LENGTH_SHORT).show();
                                    // session is still null if createSession or openSession threw,
                                    // so only a session that was opened is abandoned, which
                                    // discards any partly written data.
                                    if (session != null) {
                                        session.abandon();
                                    }
                                }
                            } else {
                                try {
                                    Intent i = new Intent(Intent.ACTION_INSTALL_PACKAGE);
                                    Uri appURI = FileProvider.getUriForFile(activity, "mobile.br.nlcompras.provider", arquivo);
                                    i.setDataAndType(appURI, "application/vnd.android.package-archive");
                                    // Without this read grant, the installer activity could not
                                    // open the content URI.
                                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                    Log.d("SeuApp", "Começando a instalação do .apk");

                                    activity.startActivity(i);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).show();
        } else if (onResultado != null) {
            // Passes true when doInBackground caught an exception and false when the check ended
            // without error and without a file.
            onResultado.onTaskResult(!erro.isEmpty());
        }
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        activity.pbLoading.setVisibility(View.INVISIBLE);
        activity.imgLoading.setVisibility(View.VISIBLE);
        // Shows the first published progress string in the loading label.
        activity.tvLoading.setText(values[0]);
    }

    @Override
    protected File doInBackground(Void... params) {
        InternetUtil iu = new InternetUtil(activity);
        File apk = null;
        try {
            apk = iu.verificarVersaoAtualizada();
        } catch (Exception e) {
            e.printStackTrace();
            erro = e.toString();
        }
        return apk;
    }

    /**
     * Copies the package file into a session entry named "package" in 16384-byte chunks, with -1
     * as the length for a size not known in advance. For example, a 40000-byte file is read as
     * 16384, 16384 and 7232 bytes, and then read returns -1, which ends the loop.
     */
    private void addApkToInstallSession(File arquivo, PackageInstaller.Session session) throws IOException {
        OutputStream packageInSession = session.openWrite("package", 0, -1);
        InputStream input = new FileInputStream(arquivo);
        byte[] buffer = new byte[16384];
        int n = input.read(buffer);
        while (n >= 0) {
            packageInSession.write(buffer, 0, n);
            n = input.read(buffer);
        }
        // An IOException from read or write skips these lines and propagates to the onClick catch,
        // which abandons the session.
        input.close();
        packageInSession.close();
    }
}
