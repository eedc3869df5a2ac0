/*
 * Runs the Performable at once on the caller's thread and reports its result with the message
 * "done!". The timeout is ignored and onTimeout is never called.
 */
package ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming;

public class ImmediateTaskPerformer extends TaskPerformer{

    protected ImmediateTaskPerformer() {
    }

    @Override
    public void performInBg(Performable performable, PostPerformInBG postTask, long timeout) {
        Object data = performable.onBackgroundStuff();
        postTask.onBackgroundStuffOver(data, "done!");
    }


}
