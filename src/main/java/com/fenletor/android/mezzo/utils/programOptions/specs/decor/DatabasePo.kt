/*
 * Keeps an option's value in a stored ProgramOption and mirrors it in a BehaviorSubject layered
 * over the wrapped spec. Each HubManager message triggers a fresh read of the stored string on the
 * io scheduler. set passes the value to the origin, writes it to storage and then pushes it to the
 * subject. Strings become T according to the class token, and an empty string falls back to the
 * default.
 */
package com.fenletor.android.mezzo.utils.programOptions.specs.decor

import com.fenletor.android.mezzo.model.ProgramOption
import com.fenletor.android.mezzo.utils.HubManager
import com.fenletor.android.mezzo.utils.ILoggable
import com.fenletor.android.mezzo.utils.completable
import com.fenletor.android.mezzo.utils.currentValue
import com.fenletor.android.mezzo.utils.programOptions.specs.IPoSpec
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Locale

class DatabasePo<T : Any>(origin: IPoSpec<T>, private val tClass: Class<T>, private val defaultedValue: T) :
    PoSpecDecorator<T>(origin), ILoggable {
    /**
     * Seeded with defaultedValue so get() has a value before any stored read finishes.
     */
    private val poSubject = BehaviorSubject.createDefault(defaultedValue)

    init {
        // The message itself is ignored and only prompts a reread; a missing option becomes "",
        // which setCurrentValue turns into the default.
        HubManager.hubObservable
            .map { message -> ProgramOption.get(poId)?.value ?: "" }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = { value -> setCurrentValue(value) },
                onError = { error -> log("Can't get ProgramOption $poId", error) })
    }

    override fun set(value: String) {
        // Both the primitive and boxed Boolean class tokens are checked, so either form normalises
        // input such as "1" to "true".
        val storedValue = if (tClass == Boolean::class.java || tClass == Boolean::class.javaObjectType)
            toBoolean(value) else value

        super.set(storedValue)

        // The subject updates only after the write completes; if the write fails, it keeps its
        // previous value.
        completable { ProgramOption.set(poId, storedValue) }
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onComplete = { setCurrentValue(storedValue) },
                onError = { error -> log("Can't set ProgramOption $poId", error) }
            )
    }

    override fun getSubject(): BehaviorSubject<T> = poSubject

    override fun get(): T = poSubject.currentValue

    // These options are shown as zero-padded two-digit numbers
    override fun toStr(value: T): String = when (poId) {
        1300,
        1301,
        1308,
        1309 -> String.format(Locale.getDefault(), "%02d", value)
        else -> super.toStr(value)
    }

    private fun setCurrentValue(value: String) {
        val res = if (value.isEmpty()) {
            defaultedValue
        } else when (tClass) {
            // A non-numeric string such as "abc" makes toInt throw.
            Int::class.java, Int::class.javaObjectType -> value.toInt()
            String::class.java, String::class.java -> value
            Boolean::class.java, Boolean::class.javaObjectType -> value.toBoolean()
            else -> error("Can't identify class $tClass")
        }

        poSubject.onNext(res as T)
    }

    /**
     * Only "1" and "true" give "true"; anything else, including "TRUE", gives "false".
     */
    private fun toBoolean(value: String) =
        when (value) {
            "1",
            "true" -> "true"
            else -> "false"
        }

}
