/*
 * Coroutine body that, when run in a scope, starts two sibling jobs there: a ControllerTask for
 * the controller, and a TimerTask that gets the same controller plus timeMillis. invoke does not
 * run the receiver itself. It builds a fresh copy through create, which carries over the
 * controller and time and stores the scope value, and then runs invokeSuspend on that copy with
 * Unit.
 */
package unnamed;

public final class ControllerCoroutine extends ContinuationBase implements BiInvoker {

    public final Controller controller;

    public Object scope;

    public final long timeMillis;

    public ControllerCoroutine(Controller controller, long timeMillis, Continuation completion) {
        this.controller = controller;
        this.timeMillis = timeMillis;
        super(2, completion);

    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gets a new instance, so the scope is stored per invocation and the receiver's
        // own scope field is never written here.
        ControllerCoroutine $result = new ControllerCoroutine(this.controller, this.timeMillis, completion);
        $result.scope = value;
        return $result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ControllerCoroutine $composableLambdaReceiver = (ControllerCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit $result = Unit.INSTANCE;
        $composableLambdaReceiver.invokeSuspend($result);
        return $result;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineScope $this$launch = (CoroutineScope) this.scope;

        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // A failure carried in $result is rethrown before anything is launched, so neither child
        // starts after a failed resume.
        CoroutineUtils.throwOnFailure($result);
        ComposableLambdaFactory.launch($this$launch, null, new ControllerTask(this.controller, null, (byte) 0), 3);
        ComposableLambdaFactory.launch($this$launch, null, new TimerTask(this.controller, this.timeMillis, null, (byte) 1), 3);
        return Unit.INSTANCE;
    }
}
