/*
 * Reads pending registration data from the RegistrationDataSource singleton and, when there is
 * any, builds a payload from it and from the registration object, then submits it on the thread
 * running this task.
 */
package unnamed;

import com.amazon.device.ads.SISRegistration;

import org.json.JSONArray;

/**
 * Submits pending registration data to SIS.
 *
 */
public class SisRegistrationTask implements Runnable {
	final SISRegistration registration;
	
	public SisRegistrationTask(SISRegistration registration) {
		this.registration = registration;
	}
	
	@Override
	public void run() {
		RegistrationDataSource dataSource = RegistrationDataSource.getInstance();
		JSONArray registrationData = dataSource.getRegistrationData();
		// Null data means there is nothing to submit, so no request is made.
		if (registrationData == null) {
			return;
		}
		
		SisRegistrationPayload requestPayload = new SisRegistrationPayload(SISRegistration.a(registration), SISRegistration.a(registration).b(), registrationData);
		SisRegistrationSubmitter submitter = new SisRegistrationSubmitter(requestPayload);
		submitter.submit();
	}
}
