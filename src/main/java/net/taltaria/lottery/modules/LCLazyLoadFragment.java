/*
 * Fragment that calls the subclass's loadData on its first resume only; onDestroy clears both
 * flags, so a recreated instance loads again.
 */
package net.taltaria.lottery.modules;

import androidx.fragment.app.Fragment;

public abstract class LCLazyLoadFragment extends Fragment {

    private boolean isLoaded = false;

    public abstract void loadData();

    private boolean isVisible = false;

    @Override
    public void onResume() {
        super.onResume();
        isVisible = true;
        judzyLoadData();

    }


    /**
     * isLoaded is set after loadData returns, so an exception thrown there leaves the load to be
     * retried on the next resume.
     */
    private void judzyLoadData(){
        if(!isLoaded && isVisible){
            loadData();
            isLoaded = true;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isVisible = false;
        isLoaded = false;
    }
}
