/*
 * Factory that hands out a new AsyncTaskPerformer on each call; the context argument is not used.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming;

import android.content.Context;

public class AsyncPerformerFactory implements TaskPerformer.Factory{
    @Override
    public TaskPerformer create(Context ctx) {
        return new AsyncTaskPerformer();
    }
}
