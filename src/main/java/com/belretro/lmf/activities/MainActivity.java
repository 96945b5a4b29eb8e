/*
 * Hosts a navigation drawer, a toolbar and a single content container, locks the screen
 * orientation by device type and switches section fragments into that container. The back stack
 * always keeps a Home entry at the bottom. Drawer choices clear everything above Home before
 * adding a section, while detail fragments from FragmentsListener stack on top of the current
 * section. Back pops one entry at a time until only Home remains, then asks before exiting. While
 * the activity is resumed, a java.util.Timer asks MainPresenter for the banner every 30 seconds;
 * initBanner loads its image and link into a banner view sized to a tenth of the screen height.
 */
package com.belretro.lmf.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.Glide;
import com.belretro.lmf.R;
import com.belretro.lmf.fragments.CalendarioFragment;
import com.belretro.lmf.fragments.EquiposFragment;
import com.belretro.lmf.fragments.EstadiosFragment;
import com.belretro.lmf.fragments.EstadisticasFragment;
import com.belretro.lmf.fragments.HomeFragment;
import com.belretro.lmf.fragments.MultimediaFragment;
import com.belretro.lmf.listeners.FragmentsListener;
import com.belretro.lmf.presenters.MainPresenter;
import com.belretro.lmf.utilities.Utils;
import com.belretro.lmf.viewmodels.MainViewModel;
import com.belretro.lmf.widgets.IconizedMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends AppCompatActivity implements MainViewModel,FragmentsListener{

    /**
     * Either ORIENTATION_LANDSCAPE or ORIENTATION_PORTRAIT, fixed in onCreate before any fragment
     * is created.
     */
    private int orientacion;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle toggle;
    /**
     * The same manager that getSupportFragmentManager() returns; every transaction here targets
     * the R.id.main_content container.
     */
    FragmentManager fragmentManager;

    MainPresenter mainPresenter;
    MaterialDialog dialogClose;

    private ImageView imageViewBanner;

    /**
     * Non-null only while banner polling is scheduled; onPause cancels and nulls it so onResume
     * can tell whether to start a new one, since a cancelled Timer cannot schedule tasks again.
     */
    private Timer myTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Seteo la pantalla
        if(Utils.isTablet(MainActivity.this)){
            // Tablets are locked to landscape and phones to portrait. Every fragment
            // receives this value through newInstance.
            orientacion = Configuration.ORIENTATION_LANDSCAPE;
            MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else{
            orientacion = Configuration.ORIENTATION_PORTRAIT;
            MainActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_main);

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        imageViewBanner = (ImageView) findViewById(R.id.imageViewBanner);

        if (toolbar != null) {
            toolbar.setLogo(R.mipmap.ic_launcher);
            toolbar.setTitle("");
        }

        setSupportActionBar(toolbar);

        // Componentes
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        // Navigation View
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        if (navigationView != null) {
            setupDrawerContent(navigationView);
        }

        // The presenter must exist before the timer is scheduled, because MyTimerTask calls it.
        mainPresenter = new MainPresenter(this,this);
        mainPresenter.onInicialice();

        fragmentManager = getSupportFragmentManager();

        //Toggle Drawer
        toggle = new ActionBarDrawerToggle(
                this,  drawerLayout, toolbar,
                R.string.app_name,
                R.string.app_name
        );

        // Registering the toggle as drawer listener keeps its navigation indicator in step with
        // the drawer opening and closing.
        drawerLayout.addDrawerListener(toggle);

        //Obtengo las dimensiones para el banner
        calculateHeight();

        //Timer para obtener el banner
        myTimer = new Timer();
        MyTimerTask myTask = new MyTimerTask();
        // The first banner request comes 3 seconds after start, then one every 30 seconds, on the
        // timer's own background thread.
        myTimer.schedule(myTask, 3000, 30000);

        // A recreated activity gets its back stack, Home included, back from the saved state.
        if (savedInstanceState == null) {
            initHome();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Polling restarts only when Utils.verificaConexion passes; right after onCreate the timer
        // is already non-null, so no second timer starts. If the check fails, no banner requests
        // are made until a later onResume passes it.
        if(Utils.verificaConexion(MainActivity.this)) {
            if(myTimer == null){
                myTimer = new Timer();
                MyTimerTask myTask = new MyTimerTask();
                myTimer.schedule(myTask, 3000, 30000);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(myTimer != null){
            myTimer.cancel();
            myTimer = null;
        }
    }

    private void initHome(){
        cleanFragmentStack();
        Fragment frag = HomeFragment.newInstance(orientacion);
        // Home is added with an unnamed back stack entry and becomes entry 0, which neither
        // onBackPressed nor cleanFragmentStack ever pops.
        fragmentManager.beginTransaction().add(R.id.main_content, frag).addToBackStack("").commit();
    }

    private void calculateHeight(){

        int height = getResources().getDisplayMetrics().heightPixels;
        // Truncated tenth of the screen height in pixels: 1920 px gives 192. It is set in
        // onCreate, before the first layout pass, so the view is measured with it.
        imageViewBanner.getLayoutParams().height = (int)(height * 0.1);
    }

    // Setup Navigation Drawer
    private void setupDrawerContent(NavigationView navigationView) {
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // The item is checked even when its title matches no case below; then the
                        // drawer stays open and no fragment changes.
                        menuItem.setChecked(true);

                        // Matching is on the displayed title text, so these strings must equal the
                        // menu item titles exactly or the item silently does nothing.
                        switch (menuItem.getTitle().toString()){
                            case "Calendario":
                                onChangeFragment(CalendarioFragment.newInstance(orientacion));
                                drawerLayout.closeDrawers();
                                break;
                            case "Estad\u00edsticas":
                                onChangeFragment(EstadisticasFragment.newInstance(orientacion));
                                drawerLayout.closeDrawers();
                                break;
                            case "Equipos":
                                onChangeFragment(EquiposFragment.newInstance(orientacion));
                                drawerLayout.closeDrawers();
                                break;
                            case "Multimedia":
                                onChangeFragment(MultimediaFragment.newInstance(orientacion));
                                drawerLayout.closeDrawers();
                                break;
                            case "Estadios":
                                onChangeFragment(EstadiosFragment.newInstance(orientacion));
                                drawerLayout.closeDrawers();
                                break;
                        }

                        return true;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Example: Home, a section and a team detail give 3 entries; back pops the detail, then
        // the section, and at 1 entry only the exit dialog appears.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        }
        else {
            showCloseDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean resp = true;

        // The drawer toggle gets the first chance and consumes its own navigation icon, so the
        // switch below only sees the other items.
        if(!toggle.onOptionsItemSelected(item)) {

            boolean procesado = true;

            switch (item.getItemId()) {
                case android.R.id.home:
                    drawerLayout.openDrawer(GravityCompat.START);
                    break;
                case R.id.itemLinks:
                    // The popup anchors on the view of the itemLinks action, found by id in the
                    // activity's view tree.
                    View menuItemView = findViewById(R.id.itemLinks);
                    IconizedMenu popup = new IconizedMenu(MainActivity.this , menuItemView);
                    popup.setOnMenuItemClickListener(new IconizedMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            boolean resp = true;

                            switch (item.getItemId()){
                                case R.id.linkFace:
                                    try {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplesports"));
                                        startActivity(browserIntent);
                                    } catch (Exception e) {
                                        Toast.makeText(MainActivity.this, "Enlace no disponible", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case R.id.linkTwitter:
                                    try {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/examplesports"));
                                        startActivity(browserIntent);
                                    } catch (Exception e) {
                                        Toast.makeText(MainActivity.this, "Enlace no disponible", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case R.id.linkGrafico:
                                    try {
                                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.sports-magazine.example/"));
                                        startActivity(browserIntent);
                                    } catch (Exception e) {
                                        Toast.makeText(MainActivity.this, "Enlace no disponible", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                default:
                                    // Returning false leaves popup items not listed here
                                    // unhandled.
                                    resp = false;
                                    break;
                            }

                            return resp;
                        }
                    });
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.menu_links, popup.getMenu());

                    popup.show();
                    break;
                default:
                    procesado = false;
                    break;
            }

            if (procesado) {
                resp = true;
            } else {
                // Ids not handled above fall back to the default AppCompatActivity handling.
                resp = super.onOptionsItemSelected(item);
            }
        }

        return resp;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after any saved state is restored, so the indicator matches whether the drawer came
        // back open or closed.
        toggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Lets the toggle refresh its indicator for the new configuration.
        toggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void initBanner(final ArrayList<HashMap<String, String>> banner) {

        Glide.with(this)
                .load(banner.get(0).get("Banner"))
                .crossFade()
                .error(R.drawable.placeholder)
                .into(imageViewBanner);

        imageViewBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(banner.get(0).get("UrlBanner")));
                    startActivity(browserIntent);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Enlace no disponible", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void onChangeFragment(Fragment fragment) {
        cleanFragmentStack();
        // The fragment is added rather than replaced, so Home stays in the container underneath;
        // the four animations are enter, exit, pop enter and pop exit.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left, R.anim.left_to_right, R.anim.right_to_left)
                .add(R.id.main_content, fragment).addToBackStack("").commit();
    }

    /**
     * Pops every entry above the bottom Home entry (the section and any details over it), never Home.
     */
    private void cleanFragmentStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // Popping entry 1 inclusively removes it and all above in one step: [Home, section,
            // detail] becomes [Home].
            getSupportFragmentManager().popBackStack(getSupportFragmentManager().getBackStackEntryAt(1).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void showCloseDialog(){

        // The dialog is kept in dialogClose so its button callbacks can dismiss it; show() returns
        // and the field is set before any button can be tapped.
        dialogClose = new MaterialDialog.Builder(this).
                theme(Theme.LIGHT).
                title("Liga Mayor").
                content("\u00bfDeseas salir de la Aplicaci\u00f3n?").
                positiveText("Si").
                negativeText("No").
                onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        dialogClose.dismiss();
                        // Dismissing before finish() keeps the dialog window from outliving the
                        // activity.
                        finish();
                    }
                }).
                onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        dialogClose.dismiss();
                    }
                }).show();
    }

    @Override
    public void onDetalleEquipo(Fragment detalleEquipo) {
        // Details go on top of the current section without clearing, so back returns to that
        // section; a later drawer choice clears them together with the section.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.left_to_right, R.anim.right_to_left, R.anim.left_to_right, R.anim.right_to_left)
                .add(R.id.main_content, detalleEquipo).addToBackStack("").commit();
    }

    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread, not the main thread, once per period while
            // the timer is scheduled.
            mainPresenter.getBanner();
        }
    }
}
