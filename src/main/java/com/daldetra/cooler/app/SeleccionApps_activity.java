package com.daldetra.cooler.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.appnext.ads.vivlinterface.LoaderVivlInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists apps whose package name matches a running service or process and lets the user tick some.
 * It kills those in the background, then opens Enfriando_activity.
 */
public class SeleccionApps_activity extends Activity {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.optimize)
    ImageView optimize;
    @Bind(R.id.hueco_banner)
    LinearLayout banner;

    /**
     * Static, so shared across instances, and recreated in each onCreate. It holds one flag per
     * listed app, in the same order as appItems and listedActivities, and the optimize handler
     * reads it by that index.
     */
    public static ArrayList<Boolean> selectedStates;
    private Boolean duplicateFound;
    ActivityManager activityManager;

    Context context;


    /**
     * context is the activity itself and is used to get the ActivityManager.
     */
    public SeleccionApps_activity(){

        context = this;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_seleccion_apps_activity);
        ButterKnife.bind(this);
        try {
            LoaderVivlInterface.init(this).lanzarPublicidad(banner, true);
        }catch (NullPointerException e){

        }

        selectedStates = new ArrayList<Boolean>(); //cearmos un ArrayList que guardará los estados de los checkbox


        //Lista con los objetos (icono y nombre) que se pasarán al adaptador
        ArrayList<AppItem> appItems = new ArrayList<>();


        //Initialize the Packagemanager
        PackageManager pm = getPackageManager();
        //Creamos el objeto intent para obtener las apps instaladas en el dispostivo
        Intent intent = new Intent(Intent.ACTION_MAIN,null);
        // Queried before CATEGORY_LAUNCHER is added, so it covers every activity that answers
        // ACTION_MAIN.
        List<ResolveInfo> availableActivities = pm.queryIntentActivities(intent, 0);

        //añadimos la categoría Launcher al intent, para obtener las apps instaladas con Launcher
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<String> nombres = new ArrayList<>();
        //una lista para guardar las activities encontradas
        final List<ResolveInfo> listedActivities = pm.queryIntentActivities(intent, 0);
        //vaciamos la lista

        listedActivities.clear();
        activityManager = (ActivityManager)  context.getSystemService(ACTIVITY_SERVICE);

        // Integer.MAX_VALUE puts no cap on how many services are returned.
        List<ActivityManager.RunningServiceInfo> procInfos = activityManager.getRunningServices(Integer.MAX_VALUE);

        List<ActivityManager.RunningAppProcessInfo> running = activityManager.getRunningAppProcesses();
        for (int k = 0; k < availableActivities.size(); k++) {
            // From SDK 21 on, the match is against running services' process names; older versions
            // use running app processes.
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                nombres.add(availableActivities.get(k).activityInfo.packageName);
                for (int p = 0; p < procInfos.size(); p++) {
                    // The process name must equal the package name exactly, so a process named
                    // like "pkg:remote" does not match. The "com.daldetra.app" process is
                    // always left out.
                    if (procInfos.get(p).process.equals(availableActivities.get(k).activityInfo.packageName) && !procInfos.get(p).process.equals("com.daldetra.app")) {
                        duplicateFound = false;
                    // The package was just appended to nombres, so u < size-1 skips that last
                    // element and only earlier entries count as duplicates.
                    for (int u = 0;u< nombres.size(); u++) {
                        if (!duplicateFound) {
                            if (u < nombres.size()-1 && availableActivities.get(k).activityInfo.packageName.equals(nombres.get(u))) {
                                duplicateFound = true;
                        }

                    }
                    }

                    if(!duplicateFound) {
                        // Activities with an empty label are not listed.
                        if (!(availableActivities.get(k).activityInfo.loadLabel(pm).toString()).equals("")) {
                            appItems.add(new AppItem(availableActivities.get(k).activityInfo.applicationInfo.loadIcon(pm), availableActivities.get(k).activityInfo.loadLabel(pm).toString()));
                            listedActivities.add(availableActivities.get(k));
                            selectedStates.add(false);
                        }
                    }
                    // One matching service is enough: a second one would list the app again.
                    break;
                    }

                }
            }else{
                nombres.add(availableActivities.get(k).activityInfo.packageName);
                for (int p = 0; p < running.size(); p++) {
                        if (running.get(p).processName.equals(availableActivities.get(k).activityInfo.packageName) && !running.get(p).processName.equals("com.daldetra.app") ) {
                            duplicateFound = false;
                             for (int u = 0;u< nombres.size(); u++) {
                                if (!duplicateFound) {
                                    if (u < nombres.size()-1 && availableActivities.get(k).activityInfo.packageName.equals(nombres.get(u))) {
                                        duplicateFound = true;
                                    }

                                }
                            }

                            if(!duplicateFound) {
                                if (!(availableActivities.get(k).activityInfo.loadLabel(pm).toString()).equals("")) {
                                    appItems.add(new AppItem(availableActivities.get(k).activityInfo.applicationInfo.loadIcon(pm), availableActivities.get(k).activityInfo.loadLabel(pm).toString()));
                                    listedActivities.add(availableActivities.get(k));
                                    selectedStates.add(false);
                                }
                        }
                    }

                }
            }

        }


        //Asocaimos el adaptador al RecyclerView
        rv.setAdapter(new AppListAdapter(appItems, this));

        //Creamos el Linear Layout Manager
        rv.setLayoutManager(new LinearLayoutManager(this));

        optimize.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // listedActivities and selectedStates are filled together, so index i names the
                // same app in both.
                for (int i = 0; i < listedActivities.size(); i++) {
                    if (selectedStates.get(i)) {

                        killProcess(listedActivities.get(i).activityInfo.packageName);
                        }
                    }
                startActivity(new Intent(SeleccionApps_activity.this, Enfriando_activity.class));
                finish();
                }
        });
}

    /**
     * Returns the pid of the first running process whose name matches ignoring case. Returns -1 if
     * none matches or activityManager is null.
     */
    public int findProcessPid(String processName) {
        int pid = -1;

        if (activityManager != null) {
            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                if (info.processName.equalsIgnoreCase(processName)) {
                    pid = info.pid;
                }
                if (pid != -1) {
                    return pid;
                }
            }
        }
        return -1;
    }

    public boolean isProcessRunning(String processName) {
        return findProcessPid(processName) != -1;
    }

    /**
     * killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission. Success is checked
     * right after the call by looking the package up as a process name, and the optimize handler
     * does not use the result.
     */
    public boolean killProcess(String packageName) {
        boolean success = false;
        if (activityManager != null) {
            activityManager.killBackgroundProcesses(packageName);

            success = !isProcessRunning(packageName);
        }
        return success;
    }


    /**
     * Back goes explicitly to Estado_activity.
     */
    public void onBackPressed(){
        try {
            LoaderVivlInterface.init(this).doBack();
        }catch (NullPointerException e){

        }
        startActivity(new Intent(this, Estado_activity.class));
        finish();
    }

}
