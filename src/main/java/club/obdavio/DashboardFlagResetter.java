/*
 * Runnable that, when run, sets the given dashboard's exitPending flag back to false.
 */
package club.obdavio;

class DashboardFlagResetter implements Runnable {
	final DashboardActivity dashboard;
	DashboardFlagResetter(DashboardActivity dashboard) {
		this.dashboard = dashboard;
	}
	@Override
	public void run() {
		dashboard.exitPending = false;
		
	}

}
