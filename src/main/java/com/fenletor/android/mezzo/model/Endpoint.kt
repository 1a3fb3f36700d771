/*
 * Holds one server endpoint configuration, with its URLs, TCP/UDP hosts and ports, socket
 * addresses and client credentials, as a row read and written through Cupboard at the endpoints
 * content URI. Companion lookups all start from the same query builder on that URI. saveToDatabase
 * uses the name lookup before writing, so the name decides which stored row a save lands on.
 */
package com.fenletor.android.mezzo.model

import android.net.Uri
import com.fenletor.android.mezzo.db.MezzoContentProvider
import com.fenletor.android.mezzo.getCupboard
import nl.qbusict.cupboard.ProviderCompartment
import nl.qbusict.cupboard.annotation.Column

data class Endpoint(
  @Column("name") var name:String,
  @Column("api_url") var apiUrl: String, //api server url
  @Column("admin_url") var adminUrl: String, //admin api server url
  @Column("web_url") var webUrl: String,
  @Column("unit_url") var unitUrl: String,
  @Column("unit_tcp_ip") var unitTcpIp: String,
  @Column("unit_tcp_port") var unitTcpPort: Int,
  @Column("unit_udp_ip") var unitUdpIp: String,
  @Column("unit_udp_port") var unitUdpPort: Int,
  @Column("unit_tcp_domain") var unitTcpDomain: String,
  @Column("unit_udp_domain") var unitUdpDomain: String,
  @Column("unit_web_socket") var unitWebSocket: String,
  @Column("cloud_web_socket") var cloudWebSocket: String,
  @Column("client_id") var clientId: String,
  @Column("secret") var secret: String
): DbModel<Endpoint>() {

  companion object {
    /**
     * Lists every stored endpoint row, or gives an empty list when the table has none.
     */
    fun getAll(): List<Endpoint> {
      return getQuery().list()
    }

    /**
     * Looks up by exact name and gives null when no row matches, which tells saveToDatabase to
     * keep its own id.
     */
    private fun getEndpointByName(name: String): Endpoint? {
      return getQuery().withSelection("name = ?", name).get()
    }

    private fun getQuery(): ProviderCompartment.QueryBuilder<Endpoint> {
      return getCupboard().query(MezzoContentProvider.CONTENT_URI_ENDPOINTS, Endpoint::class.java)
    }
  }

  override fun getEntityClass(): Class<Endpoint> {
    return Endpoint::class.java
  }

  override fun getTableUri(): Uri {
    return MezzoContentProvider.CONTENT_URI_ENDPOINTS
  }

  /**
   * Fills every string with an empty value and both ports with 0 so an instance can be made before
   * its columns are filled.
   */
  @Deprecated(message = "For Cupboard framework only")
  constructor(): this("", "", "", "", "", "", 0, "", 0, "", "", "",
    "", "", "")

  // Reuses the id of a stored endpoint with the same name so the row is updated instead of duplicated
  fun saveToDatabase(){
    val endpoint = getEndpointByName(name)
    if (endpoint != null) {
      id = endpoint.id
    }
    // With no name match, the current id is left as it was before the write.
    updateDb()

  }
}
