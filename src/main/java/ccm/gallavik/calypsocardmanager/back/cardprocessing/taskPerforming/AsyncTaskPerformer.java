/*
 * Runs a Performable through an sTask bounded by the given timeout and sends the outcome to the
 * PostPerformInBG callback. The value the performable returns, with the task's message, goes to
 * onBackgroundStuffOver; on timeout only onTimeout is called.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming;

import com.gallavik.toolbox.spirtechmodule.utils.sTask;

public class AsyncTaskPerformer extends TaskPerformer{

    protected AsyncTaskPerformer() {
    }

    @Override
    public void performInBg(final Performable performable, PostPerformInBG postTask, long timeout) {
        // Adapts the caller's PostPerformInBG to the listener sTask expects, passing data and
        // messages through unchanged.
        sTask.SvdListener onPost = new sTask.SvdListener<Object>() {
            @Override
            public void onResponse(Object data, String message) {
                postTask.onBackgroundStuffOver(data, message);
            }

            @Override
            public void onTimeout(String message) {
                postTask.onTimeout(message);
            }


        };
        sTask<Integer, Integer, Object> task;
        // The integer type parameters are not used; execution() is called with no params, and the
        // task just returns what the performable produced.
        task = new sTask<Integer, Integer, Object>(onPost, timeout) {
            @Override
            public Object onSynchronousRequest(Integer... params) {
                return performable.onBackgroundStuff();
            }
        };
        task.execution();


    }
}
