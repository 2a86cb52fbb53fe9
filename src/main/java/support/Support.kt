package support

import android.graphics.Typeface
import java.nio.ByteBuffer
import java.util.concurrent.Executor

class EmojiMetadata(val typeface: Typeface, val metadata: ByteBuffer)

class ScheduledAction(val execute: () -> Unit)

class Component(val executor: Executor, val work: Runnable)

class ComponentHolder(val component: Component)

/** A stream step put off: [pending] is the run still scheduled. */
class DeferredTask(val handle: Handle?) {
  var pending: Runnable? = null

  /** [owner] is the stream's state; [proceed] resumes the stream. */
  class Handle(val owner: Any, val proceed: () -> Unit)
}
