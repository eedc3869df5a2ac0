/*
 * Abstract strategy for running a Performable and reporting to a PostPerformInBG. The Factory
 * picks the concrete performer, either the sTask-based one or the one that runs at once.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming;

import android.content.Context;

public abstract class TaskPerformer{
    public interface Factory{
        int V = 10;
        TaskPerformer create(Context ctx);
    }

    public interface Performable{
        Object onBackgroundStuff();
    }

    /**
     * A performer calls one of these per run: onBackgroundStuffOver with the result, or onTimeout
     * if the work did not finish in time.
     */
    public interface PostPerformInBG{
        void onBackgroundStuffOver(Object data, String message);
        void onTimeout(String message);
    }

    int V = 8;
    public abstract void performInBg(Performable performable, PostPerformInBG postTask, long timeout);


}
