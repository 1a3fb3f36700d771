/*
 * Represents one hub event as a database row, stored through DbModel at the events table URI.
 * Either constructor copies the event code, id, data and message, from a parse result or from raw
 * values, then derives an alarm or neutral type from the code. The icon, date and owning mezzo id
 * are persisted under explicit column names. Status, icon, type, source and event code are
 * readable through getters, while the raw data, date, id, data and mezzo id have no accessor here.
 */
package com.fenletor.android.mezzo.protocol.events;

import android.net.Uri;

import com.fenletor.android.mezzo.db.MezzoContentProvider;
import com.fenletor.android.mezzo.model.DbModel;
import com.fenletor.android.mezzo.protocol.events.parser.EventParseResult;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import nl.qbusict.cupboard.annotation.Column;

public class HubEvent extends DbModel<HubEvent> {
    private static final SimpleDateFormat COMMON_DATE_FORMAT = new SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.getDefault());

    private String status;
    @Column("icon")
    private HubEventIcon icon;
    private HubEventType type;
    @Column("date")
    private Date date;
    private String rawData;
    private HubEventSource source;
    /**
     * Event, id and data start at -1, and keep that value when an instance comes from the no-arg
     * constructor.
     */
    private int event = -1;
    private int id = -1;
    private int data = -1;

    @Column("mezzo_id")
    private Long mezzoId;

    /**
     * Leaves every object field null, including type, since defineType runs only in the other two
     * constructors.
     */
    public HubEvent() {
    }

    public HubEvent(EventParseResult parseResult, HubEventIcon icon, Date date, String rawData, HubEventSource source, Long mezzoId) {
        this.status = parseResult.getMessage();
        this.icon = icon;
        this.date = date;
        this.rawData = rawData;
        this.source = source;
        this.event = parseResult.getEvent();
        this.id = parseResult.getId();
        this.data = parseResult.getData();
        // Must follow the assignment of event above, because defineType reads that field; run
        // earlier, it would see -1 and always yield NEUTRAL.
        this.type = defineType();
        this.mezzoId = mezzoId;
    }

    /**
     * The boxed arguments are unboxed on assignment, so a null event, id or data throws
     * NullPointerException. The icon is always UNIVERSAL here.
     */
    public HubEvent(Integer event, Integer id, Integer data, String status, Date date, String rawData, HubEventSource source, Long mezzoId) {
        this.status = status;
        this.icon = HubEventIcon.UNIVERSAL;
        this.date = date;
        this.rawData = rawData;
        this.source = source;
        this.event = event;
        this.id = id;
        this.data = data;
        this.type = defineType();
        this.mezzoId = mezzoId;
    }

    @Override
    protected Class<HubEvent> getEntityClass() {
        return HubEvent.class;
    }

    @Override
    public Uri getTableUri() {
        return MezzoContentProvider.CONTENT_URI_EVENTS;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public HubEventIcon getIcon() {
        return icon;
    }

    public void setIcon(HubEventIcon icon) {
        this.icon = icon;
    }

    public HubEventType getType() {
        return type;
    }

    public HubEventSource getSource() {
        return source;
    }

    public int getEvent() {
        return event;
    }

    @Override
    public String toString() {
        return "HubEvent{" +
                "status='" + status + '\'' +
                ", icon=" + icon +
                ", date=" + date +
                ", type=" + type +
                '}';
    }

    /**
     * Event codes 2 and 8 mark an alarm and all others are neutral. For example, event 8 yields
     * ALARM, whose text colour resource is red, while -1 yields NEUTRAL.
     */
    private HubEventType defineType() {
        return event == 2 || event == 8 ?
                HubEventType.ALARM :
                HubEventType.NEUTRAL;
    }
}
