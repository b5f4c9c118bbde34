/*
 * Single OnValueChange implementation whose behavior is chosen by the kind byte. Each case adapts
 * the incoming value, forwards it to next and sometimes post-processes next's answer. Kinds 0 to 5
 * have their own cases, and any other value falls into the unsigned-int default case. next is not
 * set by the constructor and must be assigned before invoke is called.
 */
package unnamed;

public final class EventHandler implements OnValueChange {

    public final byte kind;

    public OnValueChange next;

    public EventHandler(byte kind) {
        this.kind = kind;

    }

    @Override
    public final Object invoke(Object it) {
        byte kind = this.kind;
        Object result;
        switch (kind) {
            case 0: {
                Event event = (Event)it;
                it = event.payload();
                next.invoke(it);
                result = Unit.INSTANCE;
            }
            break;
            case 1: {
                EvalContext ctx = (EvalContext)it;
                // getClass() here only forces a NullPointerException on a null argument before
                // next runs.
                ctx.getClass();
                result = next.invoke(ctx);
                Rule rule = (Rule)result;
                // A null rule yields 50.0 with no evaluation; otherwise the rule that next
                // returned is evaluated against the same context.
                result = rule != null ? rule.evaluate(ctx) : 50.0d;
            }
            break;
            case 2: {
                Node node = (Node)it;
                if (node instanceof GestureNode) {
                    GestureNode gestureNode = (GestureNode)node;
                    result = gestureNode.state;

                    // A missing gesture state counts as true without calling next; only a present
                    // state is passed to next, whose Boolean becomes the result.
                    if (result == null) {
                        result = true;
                    } else {
                        result = Boolean.valueOf(((Boolean) next.invoke(result)));
                    }
                } else {
                    IllegalStateHandler.fail("Node is not a GestureNode instance");
                    result = null;
                }
            }
            break;
            case 3: {
                Target target = (Target)it;
                target.getClass();
                ((Lockable) target).lock();
                next.invoke(target);
                result = Unit.INSTANCE;
            }
            break;
            case 4: {
                Draft draft = (Draft)it;
                Snapshot snapshot = (Snapshot)next.invoke(draft);

                // The snapshot id is merged into the shared current state under
                // SnapshotState.lock, so concurrent read-merge-write steps cannot overwrite each
                // other.
                synchronized (SnapshotState.lock) {
                    SnapshotState.current = SnapshotState.current.merge(snapshot.id());
                }

                result = snapshot;
            }
            break;
            case 5: {
                Long level = (Long)it;
                level.getClass();
                result = next.invoke(level);
            }
            break;
            default: {
                // Keeps the low 32 bits of the unsigned value as an int: 4294967301 becomes 5, and
                // 4294967295 becomes -1.
                int level = (int)(((UInt) it).value & 0xFFFFFFFFL);
                next.invoke(level);
                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
