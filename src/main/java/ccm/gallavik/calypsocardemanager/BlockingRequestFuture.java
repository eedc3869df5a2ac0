/*
 * Turns a listener-based card manager call into a blocking one. get switches the specialization to
 * an immediate task performer and starts the call with a listener that records the action, data
 * and error and then releases a one-count latch. It waits on the latch, switches back to an
 * asynchronous performer and returns the recorded values as a Result. When the specialization has
 * to be wrapped, the holder, if one was given, receives the new wrapper so other code uses the
 * same performer mode.
 */
package ccm.gallavik.calypsocardemanager;

import ccm.gallavik.calypsocardmanager.back.cardprocessing.ExceptionPolicy;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.AsyncPerformerFactory;
import ccm.gallavik.calypsocardmanager.back.cardprocessing.taskPerforming.ImmediatePerformerFactory;
import ccm.gallavik.calypsocardmanager.back.configuration.CCMConfigurationObject;
import ccm.gallavik.calypsocardmanager.front.CardListener;
import ccm.gallavik.calypsocardmanager.front.SPMRequestFuture;
import ccm.gallavik.calypsocardmanager.specialization.Specialization;

import com.gallavik.toolbox.spirtechmodule.utils.D;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

class BlockingRequestFuture implements SPMRequestFuture
{

	private CallWrapper callWrapper;
	private Specialization specialization;
	/**
	 * May be null, in which case a wrapped specialization is only kept in this object.
	 */
	private SpecializationAware specializationHolder;

	BlockingRequestFuture(CallWrapper callWrapper, Specialization specialization, SpecializationAware specializationHolder)
	{
		this.callWrapper = callWrapper;
		this.specialization = specialization;
		this.specializationHolder = specializationHolder;

	}

	/**
	 * The anonymous Result reads the three parameters captured when it is built, so later changes
	 * to get's arrays do not affect it.
	 */
	private Result newResult(int ccmAction, JSONObject data, JSONObject error)
	{
		return new Result()
		{
			@Override
			public JSONObject getData()
			{
				return data;
			}

			@Override
			public JSONObject getError()
			{
				return error;
			}

			@Override
			public int getRequestType()
			{
				return ccmAction;
			}
		};
	}

	private enum CallMode
	{
		ASYNCHROUNOUS,
		SYNCHROUNOUS;
	}

	/**
	 * Wraps only when the current performer factory is not already of the kind the mode needs, so
	 * a specialization that already matches is left as it is.
	 */
	private void wrapSpecialization(CallMode callMode)
	{
		if (callMode == CallMode.ASYNCHROUNOUS)
		{
			if(specialization.getTaskPerformerFactory() instanceof AsyncPerformerFactory)
				return;
			specialization = new TaskPerformerSpecialization(specialization);
			if (specializationHolder != null)
			{
				specializationHolder.setSpecialization(specialization);
			}
		} else
		{
			if(specialization.getTaskPerformerFactory() instanceof ImmediatePerformerFactory)
				return;
			specialization = new LegacyTaskPerformerSpecialization(specialization);
			if (specializationHolder != null)
			{
				specializationHolder.setSpecialization(specialization);
			}
		}


	}


	@Override
	public Result get()
	{
		wrapSpecialization(CallMode.SYNCHROUNOUS);
		final CountDownLatch latch = new CountDownLatch(1);

		// One-element arrays let the anonymous listener write values that get reads after the
		// latch; action starts as the wrapper's own action, so the interrupted path still reports
		// it.
		final int[] action = new int[]{callWrapper.getCCMAction()};
		final JSONObject[] data = new JSONObject[]{null};
		final JSONObject[] error = new JSONObject[]{null};
		callWrapper.spiCardManagerCall(new CardListener()
		{

			@Override
			public void onEvent(int ccmAction, JSONObject eventData, JSONObject eventError)
			{
				action[0] = ccmAction;
				data[0] = eventData;
				error[0] = eventError;
				latch.countDown();

			}
		});
		try
		{
			// Blocks until the listener calls countDown; an interruption goes to the catch, where
			// the exception policy turns it into the error JSON and data is set to null.
			latch.await();
		} catch (Exception e)
		{
			ExceptionPolicy policy = specialization.getExceptionPolicyFactory().create(CCMConfigurationObject.getInstance());
			D.x("get", getClass(), e);
			data[0] = null;
			error[0] = policy.exceptionToJSON(e);
		}
		// Restores asynchronous mode whether the wait completed or was interrupted.
		wrapSpecialization(CallMode.ASYNCHROUNOUS);
		return newResult(action[0], data[0], error[0]);
	}
}
